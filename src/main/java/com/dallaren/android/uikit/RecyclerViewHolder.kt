/*
 * Minimal ViewHolder over an item view, with a protected constructor and no added behaviour.
 */
package com.dallaren.android.uikit

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewHolder protected constructor(itemView: android.view.View) : RecyclerView.ViewHolder(itemView)
