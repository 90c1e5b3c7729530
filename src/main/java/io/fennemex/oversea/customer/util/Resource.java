/*
 * Gives SDK code one entry point for resources. init stores the application context. layout, id,
 * dimen, anim, style and attr alias R ids directly. string, color and drawable expose methods that
 * resolve each id at call time through the private str, color and drawable helpers. Each helper
 * turns the id into its entry name, asks the ResourceFileUtil singleton first and falls back to
 * the app resource, and each has its own marker for a missing skin entry. Calls into those three
 * classes need init to have run first.
 */
package io.fennemex.oversea.customer.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.evledex.R;

/**
 * The SDK's resources. Ids, layouts, dimens, anims, styles and attrs are the app's own R values.
 * Strings, colours and drawables come from the skin pack (ResourceFileUtil) under the app
 * resource's entry name and, while the pack has no such entry (not loaded yet, or missing), from
 * that app resource.
 */
public final class Resource {
    /**
     * The application context stored by init. The private helpers call getResources on it with no
     * null check, so any string, color or drawable accessor used before init throws
     * NullPointerException.
     */
    private static Context context;

    /**
     * Only static members are used; the class is never instantiated.
     */
    private Resource() {
    }

    /**
     * Stores c.getApplicationContext() rather than c, so passing an Activity does not keep that
     * Activity; a second call replaces the stored context.
     */
    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    /**
     * Returns null until init has run.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Unlike the private helpers, this checks for null and returns null before init instead of
     * throwing.
     */
    public static Resources getResources() {
        return context == null ? null : context.getResources();
    }

    /**
     * The lookup goes by the id's entry name, not by the accessor's method name. For example,
     * R.string.dgcs_submit gives "dgcs_submit", which is the key sent to the skin pack.
     */
    private static String str(int id) {
        String name = context.getResources().getResourceEntryName(id);
        ResourceFileUtil skin = ResourceFileUtil.getInstance();
        // The skin pack answers an unknown name with the name itself.
        String value = skin == null ? name : skin.getString(name);
        // An answer equal to the name means there is no pack or no entry, so the app string is
        // read. For example, a pack answer of "Submit" returns "Submit", but an answer of
        // "dgcs_submit" falls back to context.getString. A skin text that is literally its own
        // entry name can therefore never be shown.
        return name.equals(value) ? context.getString(id) : value;
    }

    /**
     * Colours follow the same path, with 0 as the not-found marker.
     */
    private static int color(int id) {
        String name = context.getResources().getResourceEntryName(id);
        ResourceFileUtil skin = ResourceFileUtil.getInstance();
        // The skin pack answers an unknown name with 0.
        int value = skin == null ? 0 : skin.getColor(name);
        // Because 0 means missing, a skin colour of exactly 0x00000000 (fully transparent) cannot
        // override, and the app colour is returned. Any other skin value, for example 0xFF336699,
        // is returned as is.
        return value != 0 ? value : context.getResources().getColor(id);
    }

    /**
     * Drawables follow the same path, with null as the not-found marker; any non-null skin
     * drawable is used over the app one.
     */
    private static Drawable drawable(int id) {
        String name = context.getResources().getResourceEntryName(id);
        ResourceFileUtil skin = ResourceFileUtil.getInstance();
        Drawable value = skin == null ? null : skin.getDrawable(name);
        return value != null ? value : context.getResources().getDrawable(id);
    }

    /**
     * Layout ids aliased straight from R.layout. Unlike strings, colours and drawables, they never
     * pass through the skin pack.
     */
    public static final class layout {
        public static final int dgcs_crop_layout = R.layout.dgcs_crop_layout,
                dgcs_dialog_close_server_tips = R.layout.dgcs_dialog_close_server_tips,
                dgcs_dialog_preview_image = R.layout.dgcs_dialog_preview_image,
                dgcs_fragment_container = R.layout.dgcs_fragment_container,
                dgcs_item_always_ask = R.layout.dgcs_item_always_ask,
                dgcs_item_always_ask_page = R.layout.dgcs_item_always_ask_page,
                dgcs_item_always_ask_page_item = R.layout.dgcs_item_always_ask_page_item,
                dgcs_item_customer_info = R.layout.dgcs_item_customer_info,
                dgcs_item_emoji = R.layout.dgcs_item_emoji,
                dgcs_item_faq = R.layout.dgcs_item_faq,
                dgcs_item_faq_recommend = R.layout.dgcs_item_faq_recommend,
                dgcs_item_horizontal_quick_send = R.layout.dgcs_item_horizontal_quick_send,
                dgcs_item_left_pic = R.layout.dgcs_item_left_pic,
                dgcs_item_left_text = R.layout.dgcs_item_left_text,
                dgcs_item_left_video = R.layout.dgcs_item_left_video,
                dgcs_item_notice = R.layout.dgcs_item_notice,
                dgcs_item_offline_msg_divider = R.layout.dgcs_item_offline_msg_divider,
                dgcs_item_right_order = R.layout.dgcs_item_right_order,
                dgcs_item_right_pic = R.layout.dgcs_item_right_pic,
                dgcs_item_right_text = R.layout.dgcs_item_right_text,
                dgcs_item_right_video = R.layout.dgcs_item_right_video,
                dgcs_item_server_progress = R.layout.dgcs_item_server_progress,
                dgcs_item_submit_order_image = R.layout.dgcs_item_submit_order_image,
                dgcs_item_talk_commend = R.layout.dgcs_item_talk_commend,
                dgcs_item_text_button = R.layout.dgcs_item_text_button,
                dgcs_item_work_order_info = R.layout.dgcs_item_work_order_info,
                dgcs_layout_bottom_sheet_touch_bar = R.layout.dgcs_layout_bottom_sheet_touch_bar,
                dgcs_layout_empty_order = R.layout.dgcs_layout_empty_order,
                dgcs_layout_func = R.layout.dgcs_layout_func,
                dgcs_layout_func_emoji = R.layout.dgcs_layout_func_emoji,
                dgcs_layout_main = R.layout.dgcs_layout_main,
                dgcs_layout_order = R.layout.dgcs_layout_order,
                dgcs_layout_reply_detail = R.layout.dgcs_layout_reply_detail,
                dgcs_layout_server_progress = R.layout.dgcs_layout_server_progress,
                dgcs_layout_spinner = R.layout.dgcs_layout_spinner,
                dgcs_layout_submit_order = R.layout.dgcs_layout_submit_order,
                dgcs_layout_submit_order_big_input = R.layout.dgcs_layout_submit_order_big_input,
                dgcs_layout_submit_order_down_list = R.layout.dgcs_layout_submit_order_down_list,
                dgcs_layout_submit_order_images = R.layout.dgcs_layout_submit_order_images,
                dgcs_layout_submit_order_small_input = R.layout.dgcs_layout_submit_order_small_input,
                dgcs_layout_title_content = R.layout.dgcs_layout_title_content,
                dgcs_main_fragment = R.layout.dgcs_main_fragment,
                dgcs_pop_copy = R.layout.dgcs_pop_copy;
    }

    /**
     * View ids aliased from R.id; they are fixed for the build and cannot be skinned.
     */
    public static final class id {
        public static final int dg_crop_bottom = R.id.dg_crop_bottom,
                dg_crop_ok = R.id.dg_crop_ok,
                dg_crop_reset = R.id.dg_crop_reset,
                dg_crop_view = R.id.dg_crop_view,
                dgcs_big_input_ed_input = R.id.dgcs_big_input_ed_input,
                dgcs_big_input_ed_input_divider = R.id.dgcs_big_input_ed_input_divider,
                dgcs_big_input_tv_limit = R.id.dgcs_big_input_tv_limit,
                dgcs_big_input_tv_tips = R.id.dgcs_big_input_tv_tips,
                dgcs_bottom_sheet = R.id.dgcs_bottom_sheet,
                dgcs_bottom_sheet_close = R.id.dgcs_bottom_sheet_close,
                dgcs_bottom_sheet_shadow = R.id.dgcs_bottom_sheet_shadow,
                dgcs_bottom_sheet_title = R.id.dgcs_bottom_sheet_title,
                dgcs_close_server_cancel = R.id.dgcs_close_server_cancel,
                dgcs_close_server_ensure = R.id.dgcs_close_server_ensure,
                dgcs_down_list_spinner = R.id.dgcs_down_list_spinner,
                dgcs_down_list_tv_tips = R.id.dgcs_down_list_tv_tips,
                dgcs_emoji_layout_content = R.id.dgcs_emoji_layout_content,
                dgcs_emoji_layout_type_content = R.id.dgcs_emoji_layout_type_content,
                dgcs_faq_tips = R.id.dgcs_faq_tips,
                dgcs_fragment_container = R.id.dgcs_fragment_container,
                dgcs_images_list = R.id.dgcs_images_list,
                dgcs_images_tv_limit = R.id.dgcs_images_tv_limit,
                dgcs_images_tv_tips = R.id.dgcs_images_tv_tips,
                dgcs_img_customer_avatar = R.id.dgcs_img_customer_avatar,
                dgcs_item_always_ask_page = R.id.dgcs_item_always_ask_page,
                dgcs_item_always_ask_page_item_text = R.id.dgcs_item_always_ask_page_item_text,
                dgcs_item_always_ask_page_list = R.id.dgcs_item_always_ask_page_list,
                dgcs_item_customer_info_avatar = R.id.dgcs_item_customer_info_avatar,
                dgcs_item_customer_info_welcome = R.id.dgcs_item_customer_info_welcome,
                dgcs_item_emoji_icon = R.id.dgcs_item_emoji_icon,
                dgcs_item_faq_cai = R.id.dgcs_item_faq_cai,
                dgcs_item_faq_container = R.id.dgcs_item_faq_container,
                dgcs_item_faq_content = R.id.dgcs_item_faq_content,
                dgcs_item_faq_divider = R.id.dgcs_item_faq_divider,
                dgcs_item_faq_layout_more = R.id.dgcs_item_faq_layout_more,
                dgcs_item_faq_more = R.id.dgcs_item_faq_more,
                dgcs_item_faq_recommend_customer_server = R.id.dgcs_item_faq_recommend_customer_server,
                dgcs_item_faq_recommend_list = R.id.dgcs_item_faq_recommend_list,
                dgcs_item_faq_title = R.id.dgcs_item_faq_title,
                dgcs_item_faq_zan = R.id.dgcs_item_faq_zan,
                dgcs_item_horizontal_quick_send_item = R.id.dgcs_item_horizontal_quick_send_item,
                dgcs_item_left_img_translate = R.id.dgcs_item_left_img_translate,
                dgcs_item_left_pic_failed = R.id.dgcs_item_left_pic_failed,
                dgcs_item_left_pic_image = R.id.dgcs_item_left_pic_image,
                dgcs_item_left_pic_progress = R.id.dgcs_item_left_pic_progress,
                dgcs_item_left_pic_shadow = R.id.dgcs_item_left_pic_shadow,
                dgcs_item_left_text_content = R.id.dgcs_item_left_text_content,
                dgcs_item_left_text_divider = R.id.dgcs_item_left_text_divider,
                dgcs_item_left_text_translate = R.id.dgcs_item_left_text_translate,
                dgcs_item_left_video_image = R.id.dgcs_item_left_video_image,
                dgcs_item_msg_time = R.id.dgcs_item_msg_time,
                dgcs_item_notice_btn = R.id.dgcs_item_notice_btn,
                dgcs_item_notice_content = R.id.dgcs_item_notice_content,
                dgcs_item_notice_tips = R.id.dgcs_item_notice_tips,
                dgcs_item_notice_title = R.id.dgcs_item_notice_title,
                dgcs_item_right_order_tv_num = R.id.dgcs_item_right_order_tv_num,
                dgcs_item_right_order_tv_price = R.id.dgcs_item_right_order_tv_price,
                dgcs_item_right_order_tv_status = R.id.dgcs_item_right_order_tv_status,
                dgcs_item_right_order_tv_time = R.id.dgcs_item_right_order_tv_time,
                dgcs_item_right_pic_failed = R.id.dgcs_item_right_pic_failed,
                dgcs_item_right_pic_image = R.id.dgcs_item_right_pic_image,
                dgcs_item_right_pic_progress = R.id.dgcs_item_right_pic_progress,
                dgcs_item_right_pic_shadow = R.id.dgcs_item_right_pic_shadow,
                dgcs_item_right_text_content = R.id.dgcs_item_right_text_content,
                dgcs_item_right_text_failed = R.id.dgcs_item_right_text_failed,
                dgcs_item_right_text_loading = R.id.dgcs_item_right_text_loading,
                dgcs_item_right_video_failed = R.id.dgcs_item_right_video_failed,
                dgcs_item_right_video_image = R.id.dgcs_item_right_video_image,
                dgcs_item_right_video_progress = R.id.dgcs_item_right_video_progress,
                dgcs_item_right_video_shadow = R.id.dgcs_item_right_video_shadow,
                dgcs_item_talk_commend_dissatisfied = R.id.dgcs_item_talk_commend_dissatisfied,
                dgcs_item_talk_commend_happy = R.id.dgcs_item_talk_commend_happy,
                dgcs_item_talk_commend_soso = R.id.dgcs_item_talk_commend_soso,
                dgcs_item_text_button_btn = R.id.dgcs_item_text_button_btn,
                dgcs_item_text_button_text = R.id.dgcs_item_text_button_text,
                dgcs_item_work_order_info_num = R.id.dgcs_item_work_order_info_num,
                dgcs_item_work_order_info_time = R.id.dgcs_item_work_order_info_time,
                dgcs_layout_container = R.id.dgcs_layout_container,
                dgcs_layout_content = R.id.dgcs_layout_content,
                dgcs_layout_empty_tips = R.id.dgcs_layout_empty_tips,
                dgcs_loading_image = R.id.dgcs_loading_image,
                dgcs_main_chat_input = R.id.dgcs_main_chat_input,
                dgcs_main_container = R.id.dgcs_main_container,
                dgcs_main_fragment_image_close = R.id.dgcs_main_fragment_image_close,
                dgcs_main_fragment_image_orientation = R.id.dgcs_main_fragment_image_orientation,
                dgcs_main_fragment_img_logo = R.id.dgcs_main_fragment_img_logo,
                dgcs_main_fragment_layout_content = R.id.dgcs_main_fragment_layout_content,
                dgcs_main_fragment_layout_header = R.id.dgcs_main_fragment_layout_header,
                dgcs_main_fragment_layout_quick = R.id.dgcs_main_fragment_layout_quick,
                dgcs_main_fragment_list = R.id.dgcs_main_fragment_list,
                dgcs_main_fragment_quick_list = R.id.dgcs_main_fragment_quick_list,
                dgcs_main_fragment_refresh = R.id.dgcs_main_fragment_refresh,
                dgcs_main_fragment_tv_title = R.id.dgcs_main_fragment_tv_title,
                dgcs_main_horizontal_close = R.id.dgcs_main_horizontal_close,
                dgcs_main_img_emoji = R.id.dgcs_main_img_emoji,
                dgcs_main_img_func = R.id.dgcs_main_img_func,
                dgcs_main_img_server_progress = R.id.dgcs_main_img_server_progress,
                dgcs_main_layout_func = R.id.dgcs_main_layout_func,
                dgcs_multi_func_tv_order = R.id.dgcs_multi_func_tv_order,
                dgcs_multi_func_tv_pic = R.id.dgcs_multi_func_tv_pic,
                dgcs_multi_func_tv_video = R.id.dgcs_multi_func_tv_video,
                dgcs_new_msg_tips = R.id.dgcs_new_msg_tips,
                dgcs_not_found_order = R.id.dgcs_not_found_order,
                dgcs_order_list = R.id.dgcs_order_list,
                dgcs_order_status = R.id.dgcs_order_status,
                dgcs_order_tips = R.id.dgcs_order_tips,
                dgcs_pop_copy_text = R.id.dgcs_pop_copy_text,
                dgcs_preview_image = R.id.dgcs_preview_image,
                dgcs_reply_detail_tv_contact_customer = R.id.dgcs_reply_detail_tv_contact_customer,
                dgcs_reply_detail_tv_content = R.id.dgcs_reply_detail_tv_content,
                dgcs_reply_detail_tv_title = R.id.dgcs_reply_detail_tv_title,
                dgcs_server_progress_customer_avatar = R.id.dgcs_server_progress_customer_avatar,
                dgcs_server_progress_customer_name = R.id.dgcs_server_progress_customer_name,
                dgcs_server_progress_customer_reply_time = R.id.dgcs_server_progress_customer_reply_time,
                dgcs_server_progress_detail_content = R.id.dgcs_server_progress_detail_content,
                dgcs_server_progress_detail_title = R.id.dgcs_server_progress_detail_title,
                dgcs_server_progress_layout_customer_info_reply = R.id.dgcs_server_progress_layout_customer_info_reply,
                dgcs_server_progress_layout_customer_reply = R.id.dgcs_server_progress_layout_customer_reply,
                dgcs_server_progress_layout_work_order_detail = R.id.dgcs_server_progress_layout_work_order_detail,
                dgcs_server_progress_layout_work_order_player_detail = R.id.dgcs_server_progress_layout_work_order_player_detail,
                dgcs_server_progress_list = R.id.dgcs_server_progress_list,
                dgcs_server_progress_player_name = R.id.dgcs_server_progress_player_name,
                dgcs_server_progress_player_submit_time = R.id.dgcs_server_progress_player_submit_time,
                dgcs_server_progress_question_type = R.id.dgcs_server_progress_question_type,
                dgcs_server_progress_status = R.id.dgcs_server_progress_status,
                dgcs_server_progress_work_order_num = R.id.dgcs_server_progress_work_order_num,
                dgcs_server_progress_work_order_status = R.id.dgcs_server_progress_work_order_status,
                dgcs_server_progress_work_order_status_spot = R.id.dgcs_server_progress_work_order_status_spot,
                dgcs_server_progress_work_order_time = R.id.dgcs_server_progress_work_order_time,
                dgcs_small_input_ed_input = R.id.dgcs_small_input_ed_input,
                dgcs_small_input_ed_input_divider = R.id.dgcs_small_input_ed_input_divider,
                dgcs_small_input_tv_limit = R.id.dgcs_small_input_tv_limit,
                dgcs_small_input_tv_tips = R.id.dgcs_small_input_tv_tips,
                dgcs_spinner_item = R.id.dgcs_spinner_item,
                dgcs_submit_order = R.id.dgcs_submit_order,
                dgcs_submit_order_delete_image = R.id.dgcs_submit_order_delete_image,
                dgcs_submit_order_image = R.id.dgcs_submit_order_image,
                dgcs_submit_order_layout_content = R.id.dgcs_submit_order_layout_content,
                dgcs_submit_order_layout_enable_edit = R.id.dgcs_submit_order_layout_enable_edit,
                dgcs_submit_order_scroll_view = R.id.dgcs_submit_order_scroll_view,
                dgcs_submit_order_status = R.id.dgcs_submit_order_status;
    }

    /**
     * These are dimension resource ids, not sizes; a pixel size comes from reading the id through
     * Resources.
     */
    public static final class dimen {
        public static final int dgcs_dp_20 = R.dimen.dgcs_dp_20,
                dgcs_item_msg_spacing_bottom = R.dimen.dgcs_item_msg_spacing_bottom,
                dgcs_item_msg_spacing_top = R.dimen.dgcs_item_msg_spacing_top,
                dgcs_reply_image_default_height = R.dimen.dgcs_reply_image_default_height,
                dgcs_work_order_default_height = R.dimen.dgcs_work_order_default_height;
    }

    /**
     * The only animation id aliased here.
     */
    public static final class anim {
        public static final int dgcs_dialog_anim_left_in = R.anim.dgcs_dialog_anim_left_in;
    }

    /**
     * dgcs_dialog_waiting is the theme LoadingProgressDialog passes to its BaseDialog super
     * constructor.
     */
    public static final class style {
        public static final int dgcs_dialog_close_server = R.style.dgcs_dialog_close_server,
                dgcs_dialog_waiting = R.style.dgcs_dialog_waiting;
    }

    /**
     * Attribute ids for the five sk_ skin attributes, aliased like the other fixed ids.
     */
    public static final class attr {
        public static final int sk_background = R.attr.sk_background,
                sk_shadowColor = R.attr.sk_shadowColor,
                sk_src = R.attr.sk_src,
                sk_text = R.attr.sk_text,
                sk_textColor = R.attr.sk_textColor;
    }

    /**
     * These are methods, not constants: each call runs str again. A skin pack that becomes
     * available later is picked up on the next call, while a string a caller stored keeps its old
     * text.
     */
    public static final class string {
        /**
         * For example, with no skin pack the value equals the name "dgcs_chat_input_tips", so the
         * app's own string is returned.
         */
        public static String dgcs_chat_input_tips() { return str(R.string.dgcs_chat_input_tips); }
        public static String dgcs_close_talk_remain() { return str(R.string.dgcs_close_talk_remain); }
        public static String dgcs_customer() { return str(R.string.dgcs_customer); }
        public static String dgcs_customer_info_welcome() { return str(R.string.dgcs_customer_info_welcome); }
        public static String dgcs_customer_server_connect_failed() { return str(R.string.dgcs_customer_server_connect_failed); }
        public static String dgcs_customer_server_connect_failed_retry() { return str(R.string.dgcs_customer_server_connect_failed_retry); }
        public static String dgcs_customer_server_connect_queue_up() { return str(R.string.dgcs_customer_server_connect_queue_up); }
        public static String dgcs_customer_server_connect_queue_up_button_text() { return str(R.string.dgcs_customer_server_connect_queue_up_button_text); }
        public static String dgcs_customer_server_connect_queue_up_time() { return str(R.string.dgcs_customer_server_connect_queue_up_time); }
        public static String dgcs_customer_server_connect_queue_up_tips() { return str(R.string.dgcs_customer_server_connect_queue_up_tips); }
        public static String dgcs_customer_server_connecting() { return str(R.string.dgcs_customer_server_connecting); }
        public static String dgcs_description_question() { return str(R.string.dgcs_description_question); }
        public static String dgcs_empty_history_order_tips() { return str(R.string.dgcs_empty_history_order_tips); }
        public static String dgcs_empty_history_work_order_tips() { return str(R.string.dgcs_empty_history_work_order_tips); }
        public static String dgcs_evaluate_server_success() { return str(R.string.dgcs_evaluate_server_success); }
        public static String dgcs_func_close_server() { return str(R.string.dgcs_func_close_server); }
        public static String dgcs_func_dingdan() { return str(R.string.dgcs_func_dingdan); }
        public static String dgcs_func_shipin() { return str(R.string.dgcs_func_shipin); }
        public static String dgcs_func_tupian() { return str(R.string.dgcs_func_tupian); }
        public static String dgcs_game_order() { return str(R.string.dgcs_game_order); }
        public static String dgcs_game_order_data_tips() { return str(R.string.dgcs_game_order_data_tips); }
        public static String dgcs_history_order_num() { return str(R.string.dgcs_history_order_num); }
        public static String dgcs_history_order_price() { return str(R.string.dgcs_history_order_price); }
        public static String dgcs_history_order_status() { return str(R.string.dgcs_history_order_status); }
        public static String dgcs_history_order_time() { return str(R.string.dgcs_history_order_time); }
        public static String dgcs_input_msg_tips() { return str(R.string.dgcs_input_msg_tips); }
        public static String dgcs_just_emoji_reply_tips() { return str(R.string.dgcs_just_emoji_reply_tips); }
        public static String dgcs_main_fragment_title() { return str(R.string.dgcs_main_fragment_title); }
        public static String dgcs_no_customer_server() { return str(R.string.dgcs_no_customer_server); }
        public static String dgcs_no_result() { return str(R.string.dgcs_no_result); }
        public static String dgcs_not_found_order() { return str(R.string.dgcs_not_found_order); }
        public static String dgcs_not_found_order_msg() { return str(R.string.dgcs_not_found_order_msg); }
        public static String dgcs_not_found_order_tips() { return str(R.string.dgcs_not_found_order_tips); }
        public static String dgcs_not_fount_player() { return str(R.string.dgcs_not_fount_player); }
        public static String dgcs_offline_message() { return str(R.string.dgcs_offline_message); }
        public static String dgcs_offline_msg_tips() { return str(R.string.dgcs_offline_msg_tips); }
        public static String dgcs_order_failed() { return str(R.string.dgcs_order_failed); }
        public static String dgcs_order_refund() { return str(R.string.dgcs_order_refund); }
        public static String dgcs_order_success() { return str(R.string.dgcs_order_success); }
        public static String dgcs_order_unusual() { return str(R.string.dgcs_order_unusual); }
        public static String dgcs_permission_allow_install() { return str(R.string.dgcs_permission_allow_install); }
        public static String dgcs_permission_cancel() { return str(R.string.dgcs_permission_cancel); }
        public static String dgcs_permission_ensure() { return str(R.string.dgcs_permission_ensure); }
        public static String dgcs_permission_open_setting() { return str(R.string.dgcs_permission_open_setting); }
        public static String dgcs_permission_setting() { return str(R.string.dgcs_permission_setting); }
        public static String dgcs_pop_copy_success() { return str(R.string.dgcs_pop_copy_success); }
        public static String dgcs_progress_server_title() { return str(R.string.dgcs_progress_server_title); }
        public static String dgcs_receive_work_order_tips() { return str(R.string.dgcs_receive_work_order_tips); }
        public static String dgcs_request_timeout() { return str(R.string.dgcs_request_timeout); }
        public static String dgcs_rw_file_permission() { return str(R.string.dgcs_rw_file_permission); }
        public static String dgcs_server_connected() { return str(R.string.dgcs_server_connected); }
        public static String dgcs_server_connecting() { return str(R.string.dgcs_server_connecting); }
        public static String dgcs_server_progress_deal_success() { return str(R.string.dgcs_server_progress_deal_success); }
        public static String dgcs_server_progress_dealing() { return str(R.string.dgcs_server_progress_dealing); }
        public static String dgcs_server_progress_submit_time() { return str(R.string.dgcs_server_progress_submit_time); }
        public static String dgcs_server_progress_title() { return str(R.string.dgcs_server_progress_title); }
        public static String dgcs_server_progress_title_backend_input() { return str(R.string.dgcs_server_progress_title_backend_input); }
        public static String dgcs_server_progress_wait_deal() { return str(R.string.dgcs_server_progress_wait_deal); }
        public static String dgcs_server_progress_wait_dispatch() { return str(R.string.dgcs_server_progress_wait_dispatch); }
        public static String dgcs_server_progress_work_order_num() { return str(R.string.dgcs_server_progress_work_order_num); }
        public static String dgcs_submit() { return str(R.string.dgcs_submit); }
        public static String dgcs_submit_order_params_not_complete_tips() { return str(R.string.dgcs_submit_order_params_not_complete_tips); }
        public static String dgcs_submit_order_system_error_tips() { return str(R.string.dgcs_submit_order_system_error_tips); }
        public static String dgcs_submit_order_title() { return str(R.string.dgcs_submit_order_title); }
        public static String dgcs_talk_commend_invalidate() { return str(R.string.dgcs_talk_commend_invalidate); }
        public static String dgcs_talk_over_tips() { return str(R.string.dgcs_talk_over_tips); }
        public static String dgcs_upload_image_file_limit() { return str(R.string.dgcs_upload_image_file_limit); }
        public static String dgcs_upload_video_file_limit() { return str(R.string.dgcs_upload_video_file_limit); }
        /**
         * Renaming this method does not change the lookup; only the R id passed to str decides
         * which entry name is asked for.
         */
        public static String dgcs_welcome() { return str(R.string.dgcs_welcome); }
        public static String dgcs_work_order_tips() { return str(R.string.dgcs_work_order_tips); }
    }

    /**
     * Each call runs color again, so the ARGB int reflects whatever the skin pack holds at that
     * moment.
     */
    public static final class color {
        public static int dgcs_bottom_sheet_bg() { return color(R.color.dgcs_bottom_sheet_bg); }
        public static int dgcs_bottom_sheet_touch_bar_bg() { return color(R.color.dgcs_bottom_sheet_touch_bar_bg); }
        public static int dgcs_bottom_sheet_touch_bar_tips_bg() { return color(R.color.dgcs_bottom_sheet_touch_bar_tips_bg); }
        public static int dgcs_bottom_sheet_view_bg() { return color(R.color.dgcs_bottom_sheet_view_bg); }
        public static int dgcs_chat_bg() { return color(R.color.dgcs_chat_bg); }
        public static int dgcs_chat_input_bg() { return color(R.color.dgcs_chat_input_bg); }
        public static int dgcs_chat_input_hint_text() { return color(R.color.dgcs_chat_input_hint_text); }
        public static int dgcs_close_server_dialog_bg() { return color(R.color.dgcs_close_server_dialog_bg); }
        public static int dgcs_close_server_dialog_ensure_bg() { return color(R.color.dgcs_close_server_dialog_ensure_bg); }
        /**
         * For example, if the pack has no dgcs_emoji_bg it answers 0, and the app's
         * R.color.dgcs_emoji_bg value is returned.
         */
        public static int dgcs_emoji_bg() { return color(R.color.dgcs_emoji_bg); }
        public static int dgcs_emoji_type_bg() { return color(R.color.dgcs_emoji_type_bg); }
        public static int dgcs_faq_tips_matched_text() { return color(R.color.dgcs_faq_tips_matched_text); }
        public static int dgcs_func_bg() { return color(R.color.dgcs_func_bg); }
        public static int dgcs_item_faq_commend_bg() { return color(R.color.dgcs_item_faq_commend_bg); }
        public static int dgcs_item_faq_pressed_bg() { return color(R.color.dgcs_item_faq_pressed_bg); }
        public static int dgcs_item_left_bg() { return color(R.color.dgcs_item_left_bg); }
        public static int dgcs_item_left_text() { return color(R.color.dgcs_item_left_text); }
        public static int dgcs_item_msg_btn_bg_color() { return color(R.color.dgcs_item_msg_btn_bg_color); }
        public static int dgcs_item_msg_btn_color() { return color(R.color.dgcs_item_msg_btn_color); }
        public static int dgcs_item_msg_cant_commend_color() { return color(R.color.dgcs_item_msg_cant_commend_color); }
        public static int dgcs_item_right_bg() { return color(R.color.dgcs_item_right_bg); }
        public static int dgcs_loading_dialog_bg() { return color(R.color.dgcs_loading_dialog_bg); }
        public static int dgcs_new_msg_tips() { return color(R.color.dgcs_new_msg_tips); }
        public static int dgcs_order_text_main_color() { return color(R.color.dgcs_order_text_main_color); }
        public static int dgcs_pic_shadow() { return color(R.color.dgcs_pic_shadow); }
        public static int dgcs_quick_bg() { return color(R.color.dgcs_quick_bg); }
        public static int dgcs_quick_close_server_text() { return color(R.color.dgcs_quick_close_server_text); }
        public static int dgcs_quick_grid_bg() { return color(R.color.dgcs_quick_grid_bg); }
        public static int dgcs_quick_grid_border() { return color(R.color.dgcs_quick_grid_border); }
        public static int dgcs_quick_send_item_bg() { return color(R.color.dgcs_quick_send_item_bg); }
        public static int dgcs_quick_text() { return color(R.color.dgcs_quick_text); }
        public static int dgcs_reply_detail_btn_bg_color() { return color(R.color.dgcs_reply_detail_btn_bg_color); }
        public static int dgcs_server_progress_image_bg() { return color(R.color.dgcs_server_progress_image_bg); }
        public static int dgcs_server_progress_item_bg() { return color(R.color.dgcs_server_progress_item_bg); }
        public static int dgcs_server_progress_status_selected_text() { return color(R.color.dgcs_server_progress_status_selected_text); }
        public static int dgcs_server_progress_text_main_color() { return color(R.color.dgcs_server_progress_text_main_color); }
        public static int dgcs_server_progress_tips_text() { return color(R.color.dgcs_server_progress_tips_text); }
        public static int dgcs_server_progress_work_order_normal_status_color() { return color(R.color.dgcs_server_progress_work_order_normal_status_color); }
        public static int dgcs_server_progress_work_order_success_status_color() { return color(R.color.dgcs_server_progress_work_order_success_status_color); }
        public static int dgcs_spinner_divider() { return color(R.color.dgcs_spinner_divider); }
        public static int dgcs_submit_order_add_image_bg_color() { return color(R.color.dgcs_submit_order_add_image_bg_color); }
        public static int dgcs_submit_order_bg_color() { return color(R.color.dgcs_submit_order_bg_color); }
        public static int dgcs_submit_order_border_color() { return color(R.color.dgcs_submit_order_border_color); }
        public static int dgcs_submit_order_btn_color() { return color(R.color.dgcs_submit_order_btn_color); }
        public static int dgcs_submit_order_hint_color() { return color(R.color.dgcs_submit_order_hint_color); }
        public static int dgcs_submit_order_input_normal_bg_color() { return color(R.color.dgcs_submit_order_input_normal_bg_color); }
        public static int dgcs_submit_order_input_selected_bg_color() { return color(R.color.dgcs_submit_order_input_selected_bg_color); }
        public static int dgcs_submit_order_text_color() { return color(R.color.dgcs_submit_order_text_color); }
        public static int dgcs_submit_order_tips_color() { return color(R.color.dgcs_submit_order_tips_color); }
        public static int dgcs_submit_spinner_selected_bg() { return color(R.color.dgcs_submit_spinner_selected_bg); }
        public static int dgcs_theme_bg() { return color(R.color.dgcs_theme_bg); }
    }

    /**
     * Each call runs drawable again, so a skin pack that becomes available later replaces the app
     * drawable from the next call on.
     */
    public static final class drawable {
        /**
         * For example, if the pack has dgcs_icon_chankan its drawable is returned; otherwise the
         * app's R.drawable.dgcs_icon_chankan is loaded through Resources.
         */
        public static Drawable dgcs_icon_chankan() { return drawable(R.drawable.dgcs_icon_chankan); }
        public static Drawable dgcs_icon_close_server() { return drawable(R.drawable.dgcs_icon_close_server); }
        public static Drawable dgcs_icon_dingdan() { return drawable(R.drawable.dgcs_icon_dingdan); }
        public static Drawable dgcs_icon_dissatisfied() { return drawable(R.drawable.dgcs_icon_dissatisfied); }
        public static Drawable dgcs_icon_dissatisfied_default() { return drawable(R.drawable.dgcs_icon_dissatisfied_default); }
        public static Drawable dgcs_icon_dissatisfied_disable() { return drawable(R.drawable.dgcs_icon_dissatisfied_disable); }
        public static Drawable dgcs_icon_emoji() { return drawable(R.drawable.dgcs_icon_emoji); }
        public static Drawable dgcs_icon_fasong() { return drawable(R.drawable.dgcs_icon_fasong); }
        public static Drawable dgcs_icon_happy() { return drawable(R.drawable.dgcs_icon_happy); }
        public static Drawable dgcs_icon_happy_default() { return drawable(R.drawable.dgcs_icon_happy_default); }
        public static Drawable dgcs_icon_happy_disable() { return drawable(R.drawable.dgcs_icon_happy_disable); }
        public static Drawable dgcs_icon_jiantou() { return drawable(R.drawable.dgcs_icon_jiantou); }
        public static Drawable dgcs_icon_jiazai_white() { return drawable(R.drawable.dgcs_icon_jiazai_white); }
        public static Drawable dgcs_icon_jindu1() { return drawable(R.drawable.dgcs_icon_jindu1); }
        public static Drawable dgcs_icon_jindu1_selected() { return drawable(R.drawable.dgcs_icon_jindu1_selected); }
        public static Drawable dgcs_icon_jindu2() { return drawable(R.drawable.dgcs_icon_jindu2); }
        public static Drawable dgcs_icon_jindu2_selected() { return drawable(R.drawable.dgcs_icon_jindu2_selected); }
        public static Drawable dgcs_icon_jindu3() { return drawable(R.drawable.dgcs_icon_jindu3); }
        public static Drawable dgcs_icon_jindu3_selected() { return drawable(R.drawable.dgcs_icon_jindu3_selected); }
        public static Drawable dgcs_icon_jindu4() { return drawable(R.drawable.dgcs_icon_jindu4); }
        public static Drawable dgcs_icon_jindu4_selected() { return drawable(R.drawable.dgcs_icon_jindu4_selected); }
        public static Drawable dgcs_icon_keyborad() { return drawable(R.drawable.dgcs_icon_keyborad); }
        public static Drawable dgcs_icon_shipin() { return drawable(R.drawable.dgcs_icon_shipin); }
        public static Drawable dgcs_icon_soso() { return drawable(R.drawable.dgcs_icon_soso); }
        public static Drawable dgcs_icon_soso_default() { return drawable(R.drawable.dgcs_icon_soso_default); }
        public static Drawable dgcs_icon_soso_disable() { return drawable(R.drawable.dgcs_icon_soso_disable); }
        public static Drawable dgcs_icon_tianjia() { return drawable(R.drawable.dgcs_icon_tianjia); }
        public static Drawable dgcs_icon_tianjiaq() { return drawable(R.drawable.dgcs_icon_tianjiaq); }
        public static Drawable dgcs_icon_translate() { return drawable(R.drawable.dgcs_icon_translate); }
        public static Drawable dgcs_icon_translate_loading() { return drawable(R.drawable.dgcs_icon_translate_loading); }
        public static Drawable dgcs_icon_triangle() { return drawable(R.drawable.dgcs_icon_triangle); }
        public static Drawable dgcs_icon_tupian() { return drawable(R.drawable.dgcs_icon_tupian); }
        public static Drawable dgcs_icon_useful() { return drawable(R.drawable.dgcs_icon_useful); }
        public static Drawable dgcs_icon_useful_default() { return drawable(R.drawable.dgcs_icon_useful_default); }
        public static Drawable dgcs_icon_useful_diable() { return drawable(R.drawable.dgcs_icon_useful_diable); }
        public static Drawable dgcs_icon_useless() { return drawable(R.drawable.dgcs_icon_useless); }
        public static Drawable dgcs_icon_useless_default() { return drawable(R.drawable.dgcs_icon_useless_default); }
        public static Drawable dgcs_icon_useless_disable() { return drawable(R.drawable.dgcs_icon_useless_disable); }
        public static Drawable dgcs_icon_wujiaoxing() { return drawable(R.drawable.dgcs_icon_wujiaoxing); }
        public static Drawable dgcs_icon_wujiaoxing_xuanzhong() { return drawable(R.drawable.dgcs_icon_wujiaoxing_xuanzhong); }
        public static Drawable dgcs_icon_xinghao() { return drawable(R.drawable.dgcs_icon_xinghao); }
        public static Drawable dgcs_img_cshead() { return drawable(R.drawable.dgcs_img_cshead); }
        public static Drawable dgcs_img_default() { return drawable(R.drawable.dgcs_img_default); }
        public static Drawable dgcs_img_jiazai() { return drawable(R.drawable.dgcs_img_jiazai); }
        public static Drawable dgcs_img_jiazai_gou() { return drawable(R.drawable.dgcs_img_jiazai_gou); }
        public static Drawable dgcs_img_loading() { return drawable(R.drawable.dgcs_img_loading); }
    }
}
