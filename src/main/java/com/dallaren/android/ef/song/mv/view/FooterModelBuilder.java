/*
 * Chainable setters for a footer model's text, one for text that must be non-null and one that
 * accepts null.
 */
package com.dallaren.android.ef.song.mv.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Builder interface implemented by {@link SongVideoFooterViewModel}.
 */
public interface FooterModelBuilder {
    FooterModelBuilder footer(@NonNull CharSequence footer);

    FooterModelBuilder nullableFooter(@Nullable CharSequence footer);

}
