/*
 * Holds Android string resource ids as plain int constants, grouped in the nested Strings class,
 * so code can pass them wherever a resource id is expected. Each field is a static final int with
 * a constant initializer, so Java inlines the value into every class that reads it, and a changed
 * number reaches callers only after they are recompiled.
 */
package com.syverex.la.lib.push;

public final class ResourceIds {

    /**
     * Only string ids live here. The values are typed in as literals and nothing in this class
     * checks them against the resources the app builds, so a mismatch would look up the wrong
     * entry or fail at run time.
     */
    public static final class Strings {
        // push
        public static final int push_msg_title = 2131690560;
        public static final int push_msg_content = 2131690559;
        // abc
        public static final int abc_action_bar_home_description = 2131689479;
        public static final int abc_action_bar_up_description = 2131689480;
        public static final int abc_action_menu_overflow_description = 2131689481;
        public static final int abc_action_mode_done = 2131689482;
        public static final int abc_activity_chooser_view_see_all = 2131689483;
        public static final int abc_activitychooserview_choose_application = 2131689484;
        public static final int abc_capital_off = 2131689485;
        public static final int abc_capital_on = 2131689486;
        public static final int abc_font_family_body_1_material = 2131689487;
        public static final int abc_font_family_body_2_material = 2131689488;
        public static final int abc_font_family_button_material = 2131689489;
        public static final int abc_font_family_caption_material = 2131689490;
        public static final int abc_font_family_display_1_material = 2131689491;
        public static final int abc_font_family_display_2_material = 2131689492;
        public static final int abc_font_family_display_3_material = 2131689493;
        public static final int abc_font_family_display_4_material = 2131689494;
        public static final int abc_font_family_headline_material = 2131689495;
        public static final int abc_font_family_menu_material = 2131689496;
        public static final int abc_font_family_subhead_material = 2131689497;
        public static final int abc_font_family_title_material = 2131689498;
        public static final int abc_search_hint = 2131689509;
        public static final int abc_searchview_description_clear = 2131689510;
        public static final int abc_searchview_description_query = 2131689511;
        public static final int abc_searchview_description_search = 2131689512;
        public static final int abc_searchview_description_submit = 2131689513;
        public static final int abc_searchview_description_voice = 2131689514;
        public static final int abc_shareactionprovider_share_with = 2131689515;
        public static final int abc_shareactionprovider_share_with_application = 2131689516;
        public static final int abc_toolbar_collapse_description = 2131689517;
        public static final int search_menu_title = 2131690612;
        public static final int status_bar_notification_info_overflow = 2131690702;
    }
}
