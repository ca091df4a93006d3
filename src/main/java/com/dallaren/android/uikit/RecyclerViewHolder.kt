package com.dallaren.android.uikit

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewHolder protected constructor() : RecyclerView.ViewHolder(null)
