/*
 * Mirrors resource ids from the framework library's generated R into nested classes named after
 * resource types, so code can refer to them through ModuleResources. Each field is a static final
 * int, or an int array for styleable groups, copied from the matching R field when its nested
 * class is initialised. No lookups or other logic run here. Code passes these ids to the Android
 * resource APIs, for example to inflate a layout, find a view, read a string or obtain styled
 * attributes.
 */
package com.syverex.la.module.base;

import com.syverex.la.framework.R;

/**
 * Resource ids of the base module, taken from the module's generated R. {@code strings} and
 * {@code drawables} are the same ids as {@code string} and {@code drawable}.
 */
public final class ModuleResources {

    /**
     * There are no instances: every member is a static field of a nested class.
     */
    private ModuleResources() {
    }

    /**
     * Layout resource ids, for calls such as LayoutInflater.inflate or setContentView; each value
     * equals the R.layout field of the same name in the framework library.
     */
    public static final class layout {
        /**
         * The values are plain ints with no resource-type annotation, so passing a layout id where
         * a string or drawable id is expected still compiles, and the mistake shows up only at run
         * time.
         */
        public static final int common_fragment_dialog = R.layout.common_fragment_dialog;
        public static final int dialog_new_post = R.layout.dialog_new_post;
        public static final int item_new_post_layout = R.layout.item_new_post_layout;
        public static final int lib_loading_dialog = R.layout.lib_loading_dialog;
        public static final int lib_loading_modal_dialog = R.layout.lib_loading_modal_dialog;
        public static final int view_media_buffering_lag = R.layout.view_media_buffering_lag;
        public static final int view_menu_item = R.layout.view_menu_item;
        public static final int view_record_play = R.layout.view_record_play;
        public static final int weibo_activity_share_main = R.layout.weibo_activity_share_main;
        public static final int weibo_share_item_template = R.layout.weibo_share_item_template;
        public static final int widget_infoview = R.layout.widget_infoview;
        public static final int widget_loading = R.layout.widget_loading;
        public static final int widget_modal_loading = R.layout.widget_modal_loading;
        public static final int widget_star_view = R.layout.widget_star_view;
    }

    /**
     * View ids, for findViewById and similar lookups. A lookup returns null when the searched view
     * tree holds no view with that id, so each id must be used with a view inflated from a layout
     * that declares it.
     */
    public static final class id {
        public static final int btn_area = R.id.btn_area;
        /**
         * Field names match R exactly. Renaming an id in a layout file means changing the field
         * name and its R reference here together; otherwise this class no longer compiles.
         */
        public static final int dialog_left_btn = R.id.dialog_left_btn;
        public static final int dialog_msg = R.id.dialog_msg;
        public static final int dialog_right_btn = R.id.dialog_right_btn;
        public static final int dialog_title = R.id.dialog_title;
        public static final int emptyview_message = R.id.emptyview_message;
        public static final int icon = R.id.icon;
        public static final int infoview_icon = R.id.infoview_icon;
        public static final int infoview_title = R.id.infoview_title;
        public static final int item_checked_btn = R.id.item_checked_btn;
        public static final int item_new_post_icon_iv = R.id.item_new_post_icon_iv;
        public static final int item_new_post_name_tv = R.id.item_new_post_name_tv;
        public static final int item_share_desc_view = R.id.item_share_desc_view;
        public static final int item_share_title_view = R.id.item_share_title_view;
        public static final int item_share_url_view = R.id.item_share_url_view;
        public static final int item_thumb_image_btn = R.id.item_thumb_image_btn;
        public static final int item_title_view = R.id.item_title_view;
        public static final int loading_iv = R.id.loading_iv;
        public static final int loading_text = R.id.loading_text;
        public static final int new_post_cancel_tv = R.id.new_post_cancel_tv;
        public static final int new_post_gl = R.id.new_post_gl;
        public static final int record_play_center_img = R.id.record_play_center_img;
        public static final int record_play_loading_progressbar = R.id.record_play_loading_progressbar;
        public static final int record_play_score_tv = R.id.record_play_score_tv;
        public static final int register_app_to_weibo = R.id.register_app_to_weibo;
        public static final int register_app_to_weibo_hint = R.id.register_app_to_weibo_hint;
        public static final int share_to_weibo = R.id.share_to_weibo;
        public static final int share_to_weibo_all_in_one = R.id.share_to_weibo_all_in_one;
        public static final int single_btn_view_stub = R.id.single_btn_view_stub;
        /**
         * star1, star2 and star3 are three independent ids. Resource ids are assigned by the
         * build, so code must not derive one of them from another by adding to it.
         */
        public static final int star1 = R.id.star1;
        public static final int star2 = R.id.star2;
        public static final int star3 = R.id.star3;
        public static final int text = R.id.text;
        public static final int tvBufferingStuckNotify = R.id.tvBufferingStuckNotify;
        public static final int two_btn_view_stub = R.id.two_btn_view_stub;
        public static final int vBufferingStuckReport = R.id.vBufferingStuckReport;
    }

    /**
     * String resource ids, for getString or setText; the text they give depends on the device's
     * locale and other resource qualifiers.
     */
    public static final class string {
        public static final int account_error_3 = R.string.account_error_3;
        public static final int agree = R.string.agree;
        public static final int cancel = R.string.cancel;
        public static final int gosetting = R.string.gosetting;
        public static final int grade_init_one = R.string.grade_init_one;
        public static final int grade_init_three = R.string.grade_init_three;
        public static final int grade_init_two = R.string.grade_init_two;
        public static final int grade_junior_graduate = R.string.grade_junior_graduate;
        public static final int lf_above_btn_retry = R.string.lf_above_btn_retry;
        public static final int lf_above_show_network_error = R.string.lf_above_show_network_error;
        public static final int lf_above_unkonw_error = R.string.lf_above_unkonw_error;
        public static final int lf_default_has_no_search_result = R.string.lf_default_has_no_search_result;
        public static final int lf_default_no_data = R.string.lf_default_no_data;
        public static final int most_campus_send_main_post = R.string.most_campus_send_main_post;
        public static final int refuse = R.string.refuse;
        public static final int release_umeng_key = R.string.release_umeng_key;
        public static final int str_new_post_anonymity = R.string.str_new_post_anonymity;
        public static final int str_new_post_argue = R.string.str_new_post_argue;
        public static final int str_new_post_thank = R.string.str_new_post_thank;
        public static final int str_new_post_vote = R.string.str_new_post_vote;
        public static final int weibosdk_demo_has_installed_weibo = R.string.weibosdk_demo_has_installed_weibo;
        public static final int weibosdk_demo_toast_register_app_to_weibo = R.string.weibosdk_demo_toast_register_app_to_weibo;
    }

    /**
     * A second holder for string ids: it lists three R.string ids that the string class above does
     * not, so code that needs them must use this class.
     */
    public static final class strings {
        public static final int str_toast_share_canceled = R.string.str_toast_share_canceled;
        public static final int str_toast_share_failed = R.string.str_toast_share_failed;
        public static final int str_toast_share_success = R.string.str_toast_share_success;
    }

    /**
     * Drawable ids, for calls such as ContextCompat.getDrawable or setImageResource; which
     * density-specific file is used depends on the device.
     */
    public static final class drawable {
        public static final int gridview_default_icon = R.drawable.gridview_default_icon;
        public static final int ic_cannot_recognize = R.drawable.ic_cannot_recognize;
        public static final int ic_fun_asr_pause_cyan = R.drawable.ic_fun_asr_pause_cyan;
        public static final int ic_fun_asr_play_cyan = R.drawable.ic_fun_asr_play_cyan;
        public static final int ic_fun_asr_play_default_cyan = R.drawable.ic_fun_asr_play_default_cyan;
        public static final int ic_fun_asr_recording_cyan = R.drawable.ic_fun_asr_recording_cyan;
        public static final int ic_fun_asr_recording_unable_cyan = R.drawable.ic_fun_asr_recording_unable_cyan;
        public static final int icon_error_data_empty = R.drawable.icon_error_data_empty;
        public static final int icon_error_search_empty = R.drawable.icon_error_search_empty;
        public static final int icon_error_unknow = R.drawable.icon_error_unknow;
        public static final int icon_network_error = R.drawable.icon_network_error;
        public static final int star_dianliang = R.drawable.star_dianliang;
        public static final int star_normal = R.drawable.star_normal;
        public static final int topic_list_icon_1 = R.drawable.topic_list_icon_1;
        public static final int topic_list_icon_2 = R.drawable.topic_list_icon_2;
        public static final int topic_list_icon_4 = R.drawable.topic_list_icon_4;
        public static final int topic_list_icon_5 = R.drawable.topic_list_icon_5;
        public static final int topic_list_icon_6 = R.drawable.topic_list_icon_6;
        public static final int touxiang = R.drawable.touxiang;
    }

    /**
     * Holds one more R.drawable id, ic_launcher, kept apart from the drawable class above.
     */
    public static final class drawables {
        public static final int ic_launcher = R.drawable.ic_launcher;
    }

    /**
     * Color resource ids, not color values: they must be resolved, for example with
     * ContextCompat.getColor, before being used as an ARGB int.
     */
    public static final class color {
        /**
         * color_29305C and color_29305c are two separate R fields whose names differ only in case.
         * Java names are case-sensitive, so both exist and each copies its own R field.
         */
        public static final int color_29305C = R.color.color_29305C;
        public static final int color_29305c = R.color.color_29305c;
        public static final int color_3329305c = R.color.color_3329305c;
        public static final int color_333333 = R.color.color_333333;
        public static final int color_37417A = R.color.color_37417A;
        public static final int color_cccccc = R.color.color_cccccc;
        public static final int main_blue = R.color.main_blue;
        public static final int white = R.color.white;
    }

    /**
     * Style resource ids, passed where a style or theme id is expected, such as the theme argument
     * of a Dialog constructor or a defStyleRes.
     */
    public static final class style {
        public static final int CircleProgressBar = R.style.CircleProgressBar;
        public static final int LoadingDialog = R.style.LoadingDialog;
        public static final int NewPostDialog = R.style.NewPostDialog;
    }

    /**
     * Attribute groups for custom views. Each int[] field lists the attribute ids of one group.
     * Each Name_attr int is an index into that group, used to read one value from the TypedArray
     * that obtainStyledAttributes returns for the array.
     */
    public static final class styleable {
        /**
         * This field refers to the same array object as R's field, so it must only be read, never
         * written. Typical use: obtainStyledAttributes(attrs, BlnPlayView), then getters with the
         * BlnPlayView_ indexes, then recycle().
         */
        public static final int[] BlnPlayView = R.styleable.BlnPlayView;
        /**
         * An index has meaning only with its own group's array; using it with another group's
         * TypedArray reads a different attribute.
         */
        public static final int BlnPlayView_blnBgDefault = R.styleable.BlnPlayView_blnBgDefault;
        public static final int BlnPlayView_blnBgMeasure = R.styleable.BlnPlayView_blnBgMeasure;
        public static final int BlnPlayView_blnFunDrawableDefault = R.styleable.BlnPlayView_blnFunDrawableDefault;
        public static final int BlnPlayView_blnFunMeasure = R.styleable.BlnPlayView_blnFunMeasure;
        public static final int BlnPlayView_blnFunPauseDrawable = R.styleable.BlnPlayView_blnFunPauseDrawable;
        public static final int BlnPlayView_blnFunPlayDrawable = R.styleable.BlnPlayView_blnFunPlayDrawable;
        public static final int BlnPlayView_blnPeriod = R.styleable.BlnPlayView_blnPeriod;
        /**
         * The CircleProgressView indexes below follow the same rule: they are read only from the
         * TypedArray obtained for CircleProgressView.
         */
        public static final int[] CircleProgressView = R.styleable.CircleProgressView;
        public static final int CircleProgressView_max = R.styleable.CircleProgressView_max;
        public static final int CircleProgressView_progress = R.styleable.CircleProgressView_progress;
        public static final int CircleProgressView_progressColor = R.styleable.CircleProgressView_progressColor;
        public static final int CircleProgressView_subText = R.styleable.CircleProgressView_subText;
        public static final int CircleProgressView_subTextColor = R.styleable.CircleProgressView_subTextColor;
        public static final int CircleProgressView_subTextSize = R.styleable.CircleProgressView_subTextSize;
        public static final int CircleProgressView_text = R.styleable.CircleProgressView_text;
        public static final int CircleProgressView_textColor = R.styleable.CircleProgressView_textColor;
        public static final int CircleProgressView_textGap = R.styleable.CircleProgressView_textGap;
        public static final int CircleProgressView_textSize = R.styleable.CircleProgressView_textSize;
        public static final int CircleProgressView_trackColor = R.styleable.CircleProgressView_trackColor;
        public static final int CircleProgressView_trackWidth = R.styleable.CircleProgressView_trackWidth;
        /**
         * PercentAnimCircleProgressView has its own array, so its percent indexes cannot be read
         * from a CircleProgressView TypedArray, even though the names are alike.
         */
        public static final int[] PercentAnimCircleProgressView = R.styleable.PercentAnimCircleProgressView;
        public static final int PercentAnimCircleProgressView_percentTextColor = R.styleable.PercentAnimCircleProgressView_percentTextColor;
        public static final int PercentAnimCircleProgressView_percentTextSize = R.styleable.PercentAnimCircleProgressView_percentTextSize;
        public static final int[] RecordPlayView = R.styleable.RecordPlayView;
        public static final int RecordPlayView_rpBgDefault = R.styleable.RecordPlayView_rpBgDefault;
        public static final int RecordPlayView_rpBgWaiting = R.styleable.RecordPlayView_rpBgWaiting;
        public static final int RecordPlayView_rpIconMeasure = R.styleable.RecordPlayView_rpIconMeasure;
        public static final int RecordPlayView_rpPlayingDrawable = R.styleable.RecordPlayView_rpPlayingDrawable;
        public static final int RecordPlayView_rpWaitingDrawable = R.styleable.RecordPlayView_rpWaitingDrawable;
        public static final int[] RecordingView = R.styleable.RecordingView;
        public static final int RecordingView_recordBgMeasure = R.styleable.RecordingView_recordBgMeasure;
        public static final int RecordingView_recordBgRecordingColor = R.styleable.RecordingView_recordBgRecordingColor;
        public static final int RecordingView_recordBgUnableColor = R.styleable.RecordingView_recordBgUnableColor;
        public static final int RecordingView_recordFunMeasure = R.styleable.RecordingView_recordFunMeasure;
        public static final int RecordingView_recordFunRecordingDrawable = R.styleable.RecordingView_recordFunRecordingDrawable;
        public static final int RecordingView_recordFunUnableDrawable = R.styleable.RecordingView_recordFunUnableDrawable;
        /**
         * SimpleGridView's column and gap indexes are read from the TypedArray obtained for this
         * array.
         */
        public static final int[] SimpleGridView = R.styleable.SimpleGridView;
        public static final int SimpleGridView_column = R.styleable.SimpleGridView_column;
        public static final int SimpleGridView_gap = R.styleable.SimpleGridView_gap;
        /**
         * StarView's array goes with its one index below. The star ids in the id class are
         * separate view ids, not these attribute indexes.
         */
        public static final int[] StarView = R.styleable.StarView;
        public static final int StarView_star = R.styleable.StarView_star;
    }
}
