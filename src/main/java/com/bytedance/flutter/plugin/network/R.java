package com.bytedance.flutter.plugin.network;

public final class R {
    public static final class attr {
        public static final int alpha = com.example.ef_flutter.R.attr.alpha;
        public static final int coordinatorLayoutStyle = com.example.ef_flutter.R.attr.coordinatorLayoutStyle;
        public static final int font = com.example.ef_flutter.R.attr.font;
        public static final int fontProviderAuthority = com.example.ef_flutter.R.attr.fontProviderAuthority;
        public static final int fontProviderCerts = com.example.ef_flutter.R.attr.fontProviderCerts;
        public static final int fontProviderFetchStrategy = com.example.ef_flutter.R.attr.fontProviderFetchStrategy;
        public static final int fontProviderFetchTimeout = com.example.ef_flutter.R.attr.fontProviderFetchTimeout;
        public static final int fontProviderPackage = com.example.ef_flutter.R.attr.fontProviderPackage;
        public static final int fontProviderQuery = com.example.ef_flutter.R.attr.fontProviderQuery;
        public static final int fontStyle = com.example.ef_flutter.R.attr.fontStyle;
        public static final int fontVariationSettings = com.example.ef_flutter.R.attr.fontVariationSettings;
        public static final int fontWeight = com.example.ef_flutter.R.attr.fontWeight;
        public static final int keylines = com.example.ef_flutter.R.attr.keylines;
        public static final int layout_anchor = com.example.ef_flutter.R.attr.layout_anchor;
        public static final int layout_anchorGravity = com.example.ef_flutter.R.attr.layout_anchorGravity;
        public static final int layout_behavior = com.example.ef_flutter.R.attr.layout_behavior;
        public static final int layout_dodgeInsetEdges = com.example.ef_flutter.R.attr.layout_dodgeInsetEdges;
        public static final int layout_insetEdge = com.example.ef_flutter.R.attr.layout_insetEdge;
        public static final int layout_keyline = com.example.ef_flutter.R.attr.layout_keyline;
        public static final int statusBarBackground = com.example.ef_flutter.R.attr.statusBarBackground;
        public static final int ttcIndex = com.example.ef_flutter.R.attr.ttcIndex;
    }

    public static final class color {
        public static final int notification_action_color_filter = com.example.ef_flutter.R.color.notification_action_color_filter;
        public static final int notification_icon_bg_color = com.example.ef_flutter.R.color.notification_icon_bg_color;
        public static final int ripple_material_light = com.example.ef_flutter.R.color.ripple_material_light;
        public static final int secondary_text_default_material_light = com.example.ef_flutter.R.color.secondary_text_default_material_light;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = com.example.ef_flutter.R.dimen.compat_button_inset_horizontal_material;
        public static final int compat_button_inset_vertical_material = com.example.ef_flutter.R.dimen.compat_button_inset_vertical_material;
        public static final int compat_button_padding_horizontal_material = com.example.ef_flutter.R.dimen.compat_button_padding_horizontal_material;
        public static final int compat_button_padding_vertical_material = com.example.ef_flutter.R.dimen.compat_button_padding_vertical_material;
        public static final int compat_control_corner_material = com.example.ef_flutter.R.dimen.compat_control_corner_material;
        public static final int compat_notification_large_icon_max_height = com.example.ef_flutter.R.dimen.compat_notification_large_icon_max_height;
        public static final int compat_notification_large_icon_max_width = com.example.ef_flutter.R.dimen.compat_notification_large_icon_max_width;
        public static final int notification_action_icon_size = com.example.ef_flutter.R.dimen.notification_action_icon_size;
        public static final int notification_action_text_size = com.example.ef_flutter.R.dimen.notification_action_text_size;
        public static final int notification_big_circle_margin = com.example.ef_flutter.R.dimen.notification_big_circle_margin;
        public static final int notification_content_margin_start = com.example.ef_flutter.R.dimen.notification_content_margin_start;
        public static final int notification_large_icon_height = com.example.ef_flutter.R.dimen.notification_large_icon_height;
        public static final int notification_large_icon_width = com.example.ef_flutter.R.dimen.notification_large_icon_width;
        public static final int notification_main_column_padding_top = com.example.ef_flutter.R.dimen.notification_main_column_padding_top;
        public static final int notification_media_narrow_margin = com.example.ef_flutter.R.dimen.notification_media_narrow_margin;
        public static final int notification_right_icon_size = com.example.ef_flutter.R.dimen.notification_right_icon_size;
        public static final int notification_right_side_padding_top = com.example.ef_flutter.R.dimen.notification_right_side_padding_top;
        public static final int notification_small_icon_background_padding = com.example.ef_flutter.R.dimen.notification_small_icon_background_padding;
        public static final int notification_small_icon_size_as_large = com.example.ef_flutter.R.dimen.notification_small_icon_size_as_large;
        public static final int notification_subtext_size = com.example.ef_flutter.R.dimen.notification_subtext_size;
        public static final int notification_top_pad = com.example.ef_flutter.R.dimen.notification_top_pad;
        public static final int notification_top_pad_large_text = com.example.ef_flutter.R.dimen.notification_top_pad_large_text;
    }

    public static final class drawable {
        public static final int notification_action_background = com.example.ef_flutter.R.drawable.notification_action_background;
        public static final int notification_bg = com.example.ef_flutter.R.drawable.notification_bg;
        public static final int notification_bg_low = com.example.ef_flutter.R.drawable.notification_bg_low;
        public static final int notification_bg_low_normal = com.example.ef_flutter.R.drawable.notification_bg_low_normal;
        public static final int notification_bg_low_pressed = com.example.ef_flutter.R.drawable.notification_bg_low_pressed;
        public static final int notification_bg_normal = com.example.ef_flutter.R.drawable.notification_bg_normal;
        public static final int notification_bg_normal_pressed = com.example.ef_flutter.R.drawable.notification_bg_normal_pressed;
        public static final int notification_icon_background = com.example.ef_flutter.R.drawable.notification_icon_background;
        public static final int notification_template_icon_bg = com.example.ef_flutter.R.drawable.notification_template_icon_bg;
        public static final int notification_template_icon_low_bg = com.example.ef_flutter.R.drawable.notification_template_icon_low_bg;
        public static final int notification_tile_bg = com.example.ef_flutter.R.drawable.notification_tile_bg;
        public static final int notify_panel_notification_icon_bg = com.example.ef_flutter.R.drawable.notify_panel_notification_icon_bg;
    }

    public static final class id {
        public static final int action_container = com.example.ef_flutter.R.id.action_container;
        public static final int action_divider = com.example.ef_flutter.R.id.action_divider;
        public static final int action_image = com.example.ef_flutter.R.id.action_image;
        public static final int action_text = com.example.ef_flutter.R.id.action_text;
        public static final int actions = com.example.ef_flutter.R.id.actions;
        public static final int async = com.example.ef_flutter.R.id.async;
        public static final int blocking = com.example.ef_flutter.R.id.blocking;
        public static final int bottom = com.example.ef_flutter.R.id.bottom;
        public static final int chronometer = com.example.ef_flutter.R.id.chronometer;
        public static final int end = com.example.ef_flutter.R.id.end;
        public static final int forever = com.example.ef_flutter.R.id.forever;
        public static final int icon = com.example.ef_flutter.R.id.icon;
        public static final int icon_group = com.example.ef_flutter.R.id.icon_group;
        public static final int info = com.example.ef_flutter.R.id.info;
        public static final int italic = com.example.ef_flutter.R.id.italic;
        public static final int left = com.example.ef_flutter.R.id.left;
        public static final int line1 = com.example.ef_flutter.R.id.line1;
        public static final int line3 = com.example.ef_flutter.R.id.line3;
        public static final int none = com.example.ef_flutter.R.id.none;
        public static final int normal = com.example.ef_flutter.R.id.normal;
        public static final int notification_background = com.example.ef_flutter.R.id.notification_background;
        public static final int notification_main_column = com.example.ef_flutter.R.id.notification_main_column;
        public static final int notification_main_column_container = com.example.ef_flutter.R.id.notification_main_column_container;
        public static final int right = com.example.ef_flutter.R.id.right;
        public static final int right_icon = com.example.ef_flutter.R.id.right_icon;
        public static final int right_side = com.example.ef_flutter.R.id.right_side;
        public static final int start = com.example.ef_flutter.R.id.start;
        public static final int tag_transition_group = com.example.ef_flutter.R.id.tag_transition_group;
        public static final int tag_unhandled_key_event_manager = com.example.ef_flutter.R.id.tag_unhandled_key_event_manager;
        public static final int tag_unhandled_key_listeners = com.example.ef_flutter.R.id.tag_unhandled_key_listeners;
        public static final int text = com.example.ef_flutter.R.id.text;
        public static final int text2 = com.example.ef_flutter.R.id.text2;
        public static final int time = com.example.ef_flutter.R.id.time;
        public static final int title = com.example.ef_flutter.R.id.title;
        public static final int top = com.example.ef_flutter.R.id.top;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = com.example.ef_flutter.R.integer.status_bar_notification_info_maxnum;
    }

    public static final class layout {
        public static final int notification_action = com.example.ef_flutter.R.layout.notification_action;
        public static final int notification_action_tombstone = com.example.ef_flutter.R.layout.notification_action_tombstone;
        public static final int notification_template_custom_big = com.example.ef_flutter.R.layout.notification_template_custom_big;
        public static final int notification_template_icon_group = com.example.ef_flutter.R.layout.notification_template_icon_group;
        public static final int notification_template_part_chronometer = com.example.ef_flutter.R.layout.notification_template_part_chronometer;
        public static final int notification_template_part_time = com.example.ef_flutter.R.layout.notification_template_part_time;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = com.example.ef_flutter.R.string.status_bar_notification_info_overflow;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = com.example.ef_flutter.R.style.TextAppearance_Compat_Notification;
        public static final int TextAppearance_Compat_Notification_Info = com.example.ef_flutter.R.style.TextAppearance_Compat_Notification_Info;
        public static final int TextAppearance_Compat_Notification_Line2 = com.example.ef_flutter.R.style.TextAppearance_Compat_Notification_Line2;
        public static final int TextAppearance_Compat_Notification_Time = com.example.ef_flutter.R.style.TextAppearance_Compat_Notification_Time;
        public static final int TextAppearance_Compat_Notification_Title = com.example.ef_flutter.R.style.TextAppearance_Compat_Notification_Title;
        public static final int Widget_Compat_NotificationActionContainer = com.example.ef_flutter.R.style.Widget_Compat_NotificationActionContainer;
        public static final int Widget_Compat_NotificationActionText = com.example.ef_flutter.R.style.Widget_Compat_NotificationActionText;
        public static final int Widget_Support_CoordinatorLayout = com.example.ef_flutter.R.style.Widget_Support_CoordinatorLayout;
    }

    public static final class styleable {
        public static final int[] ColorStateListItem = com.example.ef_flutter.R.styleable.ColorStateListItem;
        public static final int ColorStateListItem_alpha = com.example.ef_flutter.R.styleable.ColorStateListItem_alpha;
        public static final int ColorStateListItem_android_alpha = com.example.ef_flutter.R.styleable.ColorStateListItem_android_alpha;
        public static final int ColorStateListItem_android_color = com.example.ef_flutter.R.styleable.ColorStateListItem_android_color;
        public static final int[] CoordinatorLayout = com.example.ef_flutter.R.styleable.CoordinatorLayout;
        public static final int CoordinatorLayout_keylines = com.example.ef_flutter.R.styleable.CoordinatorLayout_keylines;
        public static final int CoordinatorLayout_statusBarBackground = com.example.ef_flutter.R.styleable.CoordinatorLayout_statusBarBackground;
        public static final int[] CoordinatorLayout_Layout = com.example.ef_flutter.R.styleable.CoordinatorLayout_Layout;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = com.example.ef_flutter.R.styleable.CoordinatorLayout_Layout_android_layout_gravity;
        public static final int CoordinatorLayout_Layout_layout_anchor = com.example.ef_flutter.R.styleable.CoordinatorLayout_Layout_layout_anchor;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = com.example.ef_flutter.R.styleable.CoordinatorLayout_Layout_layout_anchorGravity;
        public static final int CoordinatorLayout_Layout_layout_behavior = com.example.ef_flutter.R.styleable.CoordinatorLayout_Layout_layout_behavior;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = com.example.ef_flutter.R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = com.example.ef_flutter.R.styleable.CoordinatorLayout_Layout_layout_insetEdge;
        public static final int CoordinatorLayout_Layout_layout_keyline = com.example.ef_flutter.R.styleable.CoordinatorLayout_Layout_layout_keyline;
        public static final int[] FontFamily = com.example.ef_flutter.R.styleable.FontFamily;
        public static final int FontFamily_fontProviderAuthority = com.example.ef_flutter.R.styleable.FontFamily_fontProviderAuthority;
        public static final int FontFamily_fontProviderCerts = com.example.ef_flutter.R.styleable.FontFamily_fontProviderCerts;
        public static final int FontFamily_fontProviderFetchStrategy = com.example.ef_flutter.R.styleable.FontFamily_fontProviderFetchStrategy;
        public static final int FontFamily_fontProviderFetchTimeout = com.example.ef_flutter.R.styleable.FontFamily_fontProviderFetchTimeout;
        public static final int FontFamily_fontProviderPackage = com.example.ef_flutter.R.styleable.FontFamily_fontProviderPackage;
        public static final int FontFamily_fontProviderQuery = com.example.ef_flutter.R.styleable.FontFamily_fontProviderQuery;
        public static final int[] FontFamilyFont = com.example.ef_flutter.R.styleable.FontFamilyFont;
        public static final int FontFamilyFont_android_font = com.example.ef_flutter.R.styleable.FontFamilyFont_android_font;
        public static final int FontFamilyFont_android_fontStyle = com.example.ef_flutter.R.styleable.FontFamilyFont_android_fontStyle;
        public static final int FontFamilyFont_android_fontVariationSettings = com.example.ef_flutter.R.styleable.FontFamilyFont_android_fontVariationSettings;
        public static final int FontFamilyFont_android_fontWeight = com.example.ef_flutter.R.styleable.FontFamilyFont_android_fontWeight;
        public static final int FontFamilyFont_android_ttcIndex = com.example.ef_flutter.R.styleable.FontFamilyFont_android_ttcIndex;
        public static final int FontFamilyFont_font = com.example.ef_flutter.R.styleable.FontFamilyFont_font;
        public static final int FontFamilyFont_fontStyle = com.example.ef_flutter.R.styleable.FontFamilyFont_fontStyle;
        public static final int FontFamilyFont_fontVariationSettings = com.example.ef_flutter.R.styleable.FontFamilyFont_fontVariationSettings;
        public static final int FontFamilyFont_fontWeight = com.example.ef_flutter.R.styleable.FontFamilyFont_fontWeight;
        public static final int FontFamilyFont_ttcIndex = com.example.ef_flutter.R.styleable.FontFamilyFont_ttcIndex;
        public static final int[] GradientColor = com.example.ef_flutter.R.styleable.GradientColor;
        public static final int GradientColor_android_centerColor = com.example.ef_flutter.R.styleable.GradientColor_android_centerColor;
        public static final int GradientColor_android_centerX = com.example.ef_flutter.R.styleable.GradientColor_android_centerX;
        public static final int GradientColor_android_centerY = com.example.ef_flutter.R.styleable.GradientColor_android_centerY;
        public static final int GradientColor_android_endColor = com.example.ef_flutter.R.styleable.GradientColor_android_endColor;
        public static final int GradientColor_android_endX = com.example.ef_flutter.R.styleable.GradientColor_android_endX;
        public static final int GradientColor_android_endY = com.example.ef_flutter.R.styleable.GradientColor_android_endY;
        public static final int GradientColor_android_gradientRadius = com.example.ef_flutter.R.styleable.GradientColor_android_gradientRadius;
        public static final int GradientColor_android_startColor = com.example.ef_flutter.R.styleable.GradientColor_android_startColor;
        public static final int GradientColor_android_startX = com.example.ef_flutter.R.styleable.GradientColor_android_startX;
        public static final int GradientColor_android_startY = com.example.ef_flutter.R.styleable.GradientColor_android_startY;
        public static final int GradientColor_android_tileMode = com.example.ef_flutter.R.styleable.GradientColor_android_tileMode;
        public static final int GradientColor_android_type = com.example.ef_flutter.R.styleable.GradientColor_android_type;
        public static final int[] GradientColorItem = com.example.ef_flutter.R.styleable.GradientColorItem;
        public static final int GradientColorItem_android_color = com.example.ef_flutter.R.styleable.GradientColorItem_android_color;
        public static final int GradientColorItem_android_offset = com.example.ef_flutter.R.styleable.GradientColorItem_android_offset;
    }
}
