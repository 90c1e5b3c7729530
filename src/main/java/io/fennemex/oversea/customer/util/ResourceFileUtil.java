/*
 * Supplies the SDK's skin resources as one shared subclass of BaseResourceFile. It names the
 * styled attributes, archive names and resource directories that the base class works with, and it
 * builds drawables in code from colors in Resource.color. init must run once with a Context before
 * getInstance, updateLanguage or any drawable factory that reads getInstance().context is called.
 * dealResource extends the base processing by unpacking and loading two emoji page lists, one
 * bundled and one from the server, and getEmojis prefers the server list. Server string configs
 * replace the inherited strValue map as a whole.
 */
package io.fennemex.oversea.customer.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.data.EmojiPageInfo;
import io.fennemex.oversea.customer.data.StringConfig;
import io.fennemex.oversea.customer.fragment.skin.BaseResourceFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ResourceFileUtil extends BaseResourceFile {
    /**
     * Set only by init and never cleared. Until init runs it is null, so getInstance returns null
     * and every factory below that reads getInstance().context throws a NullPointerException.
     */
    private static ResourceFileUtil instance;
    /**
     * Returned by getDefaultAssetZipName for the base class, as SERVER_RES_ZIP is by
     * getServerAssetZipName.
     */
    private static final String DEFAULT_ASSET_ZIP = "dgcs_res.zip";
    public static final String SERVER_RES_ZIP = "dgcs_server_res_231.zip";

    /**
     * Both directories are resolved under context.getFilesDir(). EMOJI_ZIP is opened from the app
     * assets, while SERVER_EMOJI_ZIP is read as a file from getFilesDir().
     */
    public static final String EMOJI_ZIP = "dgcs_emoji.zip";
    public static final String EMOJI_DIR = "dgcs_emoji_def";
    public static final String SERVER_EMOJI_ZIP = "dgcs_server_emoji.zip";
    public static final String SERVER_EMOJI_DIR = "dgcs_server_emoji";

    /**
     * Both lists are replaced, not filled in place, by updateEmoji. getEmojis falls back to
     * defEmoji whenever serverEmoji is null or empty.
     */
    private List<EmojiPageInfo> defEmoji = new ArrayList<>();
    private List<EmojiPageInfo> serverEmoji = new ArrayList<>();

    public ResourceFileUtil(Context context) {
        super(context);
    }

    public static ResourceFileUtil getInstance() {
        return instance;
    }

    /**
     * Lazy and synchronized, so concurrent first calls still create only one instance. The first
     * caller's Context is kept, and later calls ignore their argument.
     */
    public static synchronized ResourceFileUtil init(Context context) {
        if (instance == null) {
            instance = new ResourceFileUtil(context);
        }
        return instance;
    }

    /**
     * Delegates to the inherited updateStringResource on the shared instance, so it throws if init
     * has not run.
     */
    public static void updateLanguage() {
        getInstance().updateStringResource();
    }

    /**
     * Lets the base processing run first, then loads emoji with needUpdate false. The server
     * archive is therefore unpacked here only when its directory is missing.
     */
    @Override
    public void dealResource() {
        super.dealResource();
        updateEmoji(false);
    }

    /**
     * Each name string below matches the Resource.attr field returned by its sibling getter
     * (sk_shadowColor, sk_src, sk_background, sk_textColor, sk_text), so a renamed attribute must
     * change in both methods.
     */
    @Override
    public String getShadowColorAttrName() {
        return "sk_shadowColor";
    }

    @Override
    public int getShadowColorAttr() {
        return Resource.attr.sk_shadowColor;
    }

    @Override
    public String getSrcAttrName() {
        return "sk_src";
    }

    @Override
    public int getSrcAttr() {
        return Resource.attr.sk_src;
    }

    @Override
    public String getBackGroundAttrName() {
        return "sk_background";
    }

    @Override
    public int getBackGroundAttr() {
        return Resource.attr.sk_background;
    }

    @Override
    public String getTextColorAttrName() {
        return "sk_textColor";
    }

    @Override
    public int getTextColorAttr() {
        return Resource.attr.sk_textColor;
    }

    @Override
    public String getTextAttrName() {
        return "sk_text";
    }

    @Override
    public int getTextAttr() {
        return Resource.attr.sk_text;
    }

    public static Drawable dgcs_chat_bg() {
        // Util.dip2px turns density-independent units into pixels, so the corners scale with
        // screen density.
        int r = Util.dip2px(getInstance().context, 4);
        // RoundRectShape takes eight values as x,y radius pairs for top-left, top-right,
        // bottom-right and bottom-left. For example, 4dp at density 2 gives 8px on every corner.
        float[] radius = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_chat_bg());
        return shapeDrawable;
    }

    public static Drawable dgcs_bottom_sheet_bg() {
        int r = Util.dip2px(getInstance().context, 16);
        // Only the first four values, the top-left and top-right pairs, are 16dp, so the bottom
        // edge stays square.
        float[] radius = new float[]{r, r, r, r, 0, 0, 0, 0};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_bottom_sheet_bg());
        return shapeDrawable;
    }

    public static Drawable dgcs_bottom_sheet_touch_bar_bg() {
        // Same top-only 16dp shape as dgcs_bottom_sheet_bg, with a different color.
        int r = Util.dip2px(getInstance().context, 16);
        float[] radius = new float[]{r, r, r, r, 0, 0, 0, 0};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_bottom_sheet_touch_bar_bg());
        return shapeDrawable;
    }

    public static Drawable dgcs_close_server_dialog_bg() {
        int r = Util.dip2px(getInstance().context, 8);
        float[] radius = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_close_server_dialog_bg());
        return shapeDrawable;
    }

    public static Drawable dgcs_close_server_ensure_bg() {
        int r = Util.dip2px(getInstance().context, 4);
        float[] radius = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_close_server_dialog_ensure_bg());
        return shapeDrawable;
    }

    public static Drawable dgcs_reply_detail_btn_bg() {
        int r = Util.dip2px(getInstance().context, 4);
        float[] radius = new float[]{r, r, r, r, r, r, r, r};
        // GradientDrawable takes the same eight-value corner order through setCornerRadii, and it
        // can also carry a stroke, which the next factory uses.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radius);
        drawable.setColor(Resource.color.dgcs_reply_detail_btn_bg_color());
        return drawable;
    }

    public static Drawable dgcs_item_msg_btn_bg() {
        Context context = getInstance().context;
        int r = Util.dip2px(context, 4);
        int s = Util.dip2px(context, 1);
        float[] radius = new float[]{r, r, r, r, r, r, r, r};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radius);
        drawable.setColor(Resource.color.dgcs_item_msg_btn_bg_color());
        // Adds a 1dp border in a second color, drawn around the filled rounded rectangle.
        drawable.setStroke(s, Resource.color.dgcs_item_msg_btn_color());
        return drawable;
    }

    /**
     * StateListDrawable picks the first added entry whose state set matches. The pressed entry is
     * added first so it wins while the view is pressed.
     */
    public static Drawable dgcs_faq_item_bg() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // All radii are zero, so the shape draws as a plain rectangle.
        float[] radius = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_item_faq_pressed_bg());
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, shapeDrawable);
        // A new ShapeDrawable is needed for the second state because each one owns its Paint.
        // Reusing the first would recolor the pressed entry too.
        shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Color.TRANSPARENT);
        // The negated attribute matches when the view is not pressed, which gives a transparent
        // background at rest.
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, shapeDrawable);
        return stateListDrawable;
    }

    public static Drawable dgcs_item_faq_shadow() {
        // 8 * 2 is 16dp. Only indices 4 to 7, the bottom-right and bottom-left pairs, are rounded.
        float radius = Util.dip2px(getInstance().context, 8 * 2);
        float[] r = new float[]{0, 0, 0, 0, radius, radius, radius, radius};
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setCornerRadii(r);
        // Three colors with no orientation set produce GradientDrawable's default top-to-bottom
        // gradient across the item.
        shapeDrawable.setColors(new int[]{Color.parseColor("#28FFFFFF"), Color.parseColor("#A8FFFFFF"), Color.parseColor("#B0EEEEEE")});
        return shapeDrawable;
    }

    public static Drawable dgcs_item_faq_bg() {
        // 8 * 4 gives a 32dp radius on all four corners.
        float radius = Util.dip2px(getInstance().context, 8 * 4);
        float[] r = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape roundRectShape = new RoundRectShape(r, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_item_faq_commend_bg());
        return shapeDrawable;
    }

    public static Drawable dgcs_item_right_bg() {
        float r = Util.dip2px(getInstance().context, 8 * 2);
        // The top-right pair is zero, so that corner is square and the other three have 16dp
        // corners.
        float[] radius = new float[]{r, r, 0, 0, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_item_right_bg());
        return shapeDrawable;
    }

    public static Drawable dgcs_item_left_bg() {
        float r = Util.dip2px(getInstance().context, 8 * 2);
        // Mirror of dgcs_item_right_bg: here the top-left pair is zero, so the square corner is
        // top-left.
        float[] radius = new float[]{0, 0, r, r, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_item_left_bg());
        return shapeDrawable;
    }

    public static Drawable dgcs_submit_order_view_bg() {
        int r = Util.dip2px(getInstance().context, 4);
        float[] radius = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_bottom_sheet_view_bg());
        return shapeDrawable;
    }

    public static ShapeDrawable dgcs_spinner_divider() {
        // A null outer-radius array gives a plain rectangle. Only the paint color differs from a
        // bare ShapeDrawable.
        RoundRectShape roundRectShape = new RoundRectShape(null, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_spinner_divider());
        return shapeDrawable;
    }

    public static Drawable dgcs_progress_bg() {
        int r = Util.dip2px(getInstance().context, 8);
        float[] radius = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_loading_dialog_bg());
        return shapeDrawable;
    }

    public static Drawable dgcs_emoji_bg() {
        int r = Util.dip2px(getInstance().context, 4);
        // Rounded on top only, while dgcs_emoji_type_bg below is rounded on the bottom only.
        float[] radius = new float[]{r, r, r, r, 0, 0, 0, 0};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_emoji_bg());
        return shapeDrawable;
    }

    public static Drawable dgcs_emoji_type_bg() {
        int r = Util.dip2px(getInstance().context, 4);
        float[] radius = new float[]{0, 0, 0, 0, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_emoji_type_bg());
        return shapeDrawable;
    }

    /**
     * Same two-entry pattern as dgcs_faq_item_bg, but keyed on state_selected. Selected draws the
     * chat background color with bottom-only 4dp corners, and unselected draws transparent.
     */
    public static Drawable dgcs_emoji_fist_selected() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        int r = Util.dip2px(getInstance().context, 4);
        float[] radius = new float[]{0, 0, 0, 0, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_chat_bg());
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, shapeDrawable);
        shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Color.TRANSPARENT);
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, shapeDrawable);
        return stateListDrawable;
    }

    public static Drawable dgcs_main_chat_input_bg() {
        int padding = Util.dip2px(getInstance().context, 6);
        // A ShapeDrawable with no shape fills its bounds. Here it is transparent and only carries
        // 6dp of top and bottom padding.
        ShapeDrawable rectShape = new ShapeDrawable();
        rectShape.getPaint().setColor(Color.TRANSPARENT);
        rectShape.setPadding(0, padding, 0, padding);
        int r = Util.dip2px(getInstance().context, 4);
        float[] radius = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_chat_input_bg());
        // The inner rounded layer adds 6dp of left and right padding.
        shapeDrawable.setPadding(padding, 0, padding, 0);
        // Under LayerDrawable's default nested padding, the second layer is inset by the first
        // layer's top and bottom padding. The combined padding comes to 6dp on every side.
        return new LayerDrawable(new Drawable[]{rectShape, shapeDrawable});
    }

    public static Drawable dgcs_submit_order_spinner_item_bg() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        float[] radius = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_submit_spinner_selected_bg());
        // The colored entry is added for both selected and pressed. A view that is pressed but not
        // selected fails the first entry and matches the second, so it still shows the color.
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, shapeDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, shapeDrawable);
        shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Color.TRANSPARENT);
        // The transparent entries come after both colored ones. They are reached only when the
        // view is neither selected nor pressed, since any earlier colored entry that matches wins
        // first.
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, shapeDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, shapeDrawable);
        return stateListDrawable;
    }

    public static Drawable dgcs_submit_order_add_img_bg() {
        int r = Util.dip2px(getInstance().context, 4);
        float[] radius = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_submit_order_add_image_bg_color());
        return shapeDrawable;
    }

    public static Drawable dgcs_bottom_sheet_touch_bar_tips_bg() {
        int r = Util.dip2px(getInstance().context, 16);
        float[] radius = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_bottom_sheet_touch_bar_tips_bg());
        return shapeDrawable;
    }

    public static Drawable dgcs_quick_bg() {
        int r = Util.dip2px(getInstance().context, 4);
        float[] radius = new float[]{0, 0, 0, 0, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_quick_bg());
        return shapeDrawable;
    }

    public static Drawable dgcs_func_bg() {
        int r = Util.dip2px(getInstance().context, 4);
        float[] radius = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_func_bg());
        return shapeDrawable;
    }

    public static Drawable dgcs_server_progress_bg() {
        int r = Util.dip2px(getInstance().context, 8);
        float[] radius = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_server_progress_item_bg());
        return shapeDrawable;
    }

    /**
     * Unlike the other factories, the color comes from the caller, so one 8dp rounded shape serves
     * every status color.
     */
    public static Drawable dgcs_server_progress_status_bg(int color) {
        int r = Util.dip2px(getInstance().context, 8);
        float[] radius = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    public static Drawable dgcs_history_order_bg() {
        int r = Util.dip2px(getInstance().context, 16);
        float[] radius = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_bottom_sheet_view_bg());
        return shapeDrawable;
    }

    public static Drawable dgcs_quick_send_item_bg() {
        // The 44dp radius is applied to all four corners.
        int r = Util.dip2px(getInstance().context, 44);
        float[] radius = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_quick_send_item_bg());
        return shapeDrawable;
    }

    /**
     * Pressed shows a fill plus a 1dp border. At rest only the border is drawn.
     */
    public static Drawable dgcs_quick_grid_bg() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Context context = getInstance().context;
        int r = Util.dip2px(context, 4);
        int s = Util.dip2px(context, 1);
        float[] radius = new float[]{r, r, r, r, r, r, r, r};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radius);
        drawable.setColor(Resource.color.dgcs_quick_grid_bg());
        drawable.setStroke(s, Resource.color.dgcs_quick_grid_border());
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, drawable);
        // A fresh GradientDrawable with no setColor call, so the rest state has no fill, only the
        // same corners and stroke.
        drawable = new GradientDrawable();
        drawable.setCornerRadii(radius);
        drawable.setStroke(s, Resource.color.dgcs_quick_grid_border());
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, drawable);
        return stateListDrawable;
    }

    public static Drawable dgcs_new_msg_tips() {
        int r = Util.dip2px(getInstance().context, 20);
        float[] radius = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_new_msg_tips());
        return shapeDrawable;
    }

    public static Drawable dgcs_pic_shadow() {
        int r = Util.dip2px(getInstance().context, 8);
        // Same corner layout as dgcs_item_right_bg, with 8dp radii and square top-right.
        float[] radius = new float[]{r, r, 0, 0, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Resource.color.dgcs_pic_shadow());
        return shapeDrawable;
    }

    // Unpacks the bundled and the downloaded emoji archives when needed, then reloads both sets
    public void updateEmoji(boolean needUpdate) {
        // Clears the old list object. The field is then pointed at whatever loadEmoji returns.
        defEmoji.clear();
        File emojiFile = new File(context.getFilesDir(), EMOJI_DIR);
        // The bundled archive is unpacked only when its target directory is absent, so it is
        // extracted once and reused afterwards.
        if (!emojiFile.exists() || !emojiFile.isDirectory()) {
            try {
                InputStream inputStream = context.getAssets().open(EMOJI_ZIP);
                unZip(inputStream, emojiFile.getPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The bundled pages are read from the emoji subfolder with loadEmoji, while the server
        // pages below are read from the directory root with loadEmojiJson.
        defEmoji = loadEmoji(emojiFile.getPath() + "/emoji");
        serverEmoji.clear();
        File serverEmojiFile = new File(context.getFilesDir(), SERVER_EMOJI_DIR);
        // needUpdate true forces the downloaded archive to be unpacked again even if its directory
        // exists. dealResource passes false, so there it happens only when the directory is
        // missing.
        if ((needUpdate || !serverEmojiFile.exists() || !serverEmojiFile.isDirectory())) {
            try {
                File emojiZip = new File(context.getFilesDir(), SERVER_EMOJI_ZIP);
                // If the downloaded zip does not exist, FileInputStream throws
                // FileNotFoundException. That is an IOException and is caught below.
                InputStream inputStream = new FileInputStream(emojiZip);
                unZip(inputStream, serverEmojiFile.getPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The server list is reloaded even when unpacking failed, so a missing archive can leave
        // it empty and getEmojis then falls back to the bundled pages.
        serverEmoji = loadEmojiJson(serverEmojiFile.getPath());
    }

    /**
     * Returns null before init. Otherwise it returns the server list when it is non-null and
     * non-empty, else the bundled list. For example, zero server pages and three bundled pages
     * returns the three bundled pages.
     */
    public static List<EmojiPageInfo> getEmojis() {
        if (getInstance() == null) return null;
        List<EmojiPageInfo> result = getInstance().serverEmoji;
        if (result == null || result.isEmpty()) {
            result = getInstance().defEmoji;
        }
        return result;
    }

    /**
     * Prefix value supplied to BaseResourceFile through this override.
     */
    @Override
    public String getPrefixName() {
        return "dgcs";
    }

    @Override
    public String getDefaultAssetZipName() {
        return DEFAULT_ASSET_ZIP;
    }

    @Override
    public String getServerAssetZipName() {
        return SERVER_RES_ZIP;
    }

    /**
     * Both directory names are supplied to BaseResourceFile through these overrides.
     */
    @Override
    public String getResourcePath() {
        return "/dgcs_sdk_231";
    }

    @Override
    public String getDefaultResourcePath() {
        return "/dgcs_sdk_def_231";
    }

    /**
     * Replaces every string override rather than merging. The map is cleared first, so an empty
     * list leaves no overrides, and for duplicate keys the later config's value is the one kept.
     */
    public void updateServerStringResource(@NonNull List<StringConfig> configs) {
        strValue.clear();
        for (StringConfig config : configs) {
            strValue.put(config.getKey(), config.getValue());
        }
    }
}
