/*
 * Renders an incoming text bubble with clickable links, emoji and, for plain text messages, a
 * translate button and translated text. bindData builds the styled text, then dealTranslate
 * switches between the idle icon, a spinning loading icon and the shown translation according to
 * the content's translate state. The spin animation is kept in the icon's view tag so a later bind
 * can cancel it. Long presses and translate taps go to the holder click listener with the item and
 * position, and the avatar hooks change the text's maximum width.
 */
package io.fennemex.oversea.customer.adapter.talk;

import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.fennemex.oversea.customer.data.TalkMsgContentTO;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.customer.util.CsEmojiHelper;
import io.fennemex.oversea.customer.util.CsUtil;
import io.fennemex.oversea.customer.util.LinkMovementClickMethod;
import io.fennemex.oversea.customer.util.Resource;
import io.fennemex.oversea.customer.util.Util;
import io.fennemex.oversea.customer.widget.RotationAnimWrapper;

public class LeftTextHolder extends BaseHolder {
    private TextView tvContent;
    private View translateDivider;
    private TextView tvTranslate;
    private ImageView imgTranslate;
    private View layoutContent;
    /**
     * Right padding read from the layout at creation; both the restore in bindData and the
     * reduction in hideTranslateBtn start from it, so repeated binds never accumulate padding
     * changes.
     */
    private int contentPaddingRight;

    public LeftTextHolder(@NonNull View itemView) {
        super(itemView);
        tvContent=(TextView) findViewById(Resource.id.dgcs_item_left_text_content);
        translateDivider=findViewById(Resource.id.dgcs_item_left_text_divider);
        tvTranslate=(TextView) findViewById(Resource.id.dgcs_item_left_text_translate);
        imgTranslate=(ImageView) findViewById(Resource.id.dgcs_item_left_img_translate);
        layoutContent=findViewById(Resource.id.dgcs_layout_content);
        contentPaddingRight=layoutContent.getPaddingRight();
    }

    /**
     * Stops and forgets the animation stored in the view's tag; does nothing when no animation is
     * stored.
     */
    private void cancelTranslateAnim(ImageView imageView) {
        RotationAnimWrapper animWrapper= (RotationAnimWrapper)imageView.getTag();
        if (animWrapper!=null){
            animWrapper.cancel();
            imageView.setTag(null);
        }
    }

    private void dealTranslate(TalkMsgTO item, int pos) {
        TalkMsgContentTO contentTO = item.getContentObj();
        int state = contentTO.getTranslateState();
        // 2: translated, 4: translating
        if (state==2){
            cancelTranslateAnim(imgTranslate);
            imgTranslate.setRotation(0f);
            imgTranslate.setVisibility(View.GONE);
            translateDivider.setVisibility(View.VISIBLE);
            tvTranslate.setVisibility(View.VISIBLE);
            CharSequence emojiText= CsEmojiHelper.generateEmojiText(getContext(), contentTO.getTranslateText());
            tvTranslate.setText(emojiText);
        }else if (state==4){
            imgTranslate.setVisibility(View.VISIBLE);
            imgTranslate.setImageDrawable(Resource.drawable.dgcs_icon_translate_loading());
            translateDivider.setVisibility(View.GONE);
            tvTranslate.setVisibility(View.GONE);

            executeTranslateLoading(imgTranslate);
        }else{
            // Any other state shows the idle icon with rotation reset to 0 and stops any spin
            // still stored on it.
            translateDivider.setVisibility(View.GONE);
            tvTranslate.setVisibility(View.GONE);
            imgTranslate.setVisibility(View.VISIBLE);
            imgTranslate.setRotation(0f);
            imgTranslate.setImageDrawable(Resource.drawable.dgcs_icon_translate());
            cancelTranslateAnim(imgTranslate);
        }
    }

    private void executeTranslateLoading(ImageView imageView) {
        // Cancelling first keeps a rebind of a translating item from starting a second animation
        // on the same view.
        cancelTranslateAnim(imageView);
        RotationAnimWrapper animWrapper=new RotationAnimWrapper(imageView);
        imageView.setTag(animWrapper);
        animWrapper.start();
    }

    /**
     * Sets the right padding to its original value less 26dp, the room kept for the translate
     * button.
     */
    private void hideTranslateBtn() {
        imgTranslate.setVisibility(View.GONE);
        layoutContent.setPadding(
                layoutContent.getPaddingLeft(),
                layoutContent.getPaddingTop(),
                contentPaddingRight-Util.dip2px(getContext(), 26),
                layoutContent.getPaddingBottom()
        );
    }

    @Override
    public void bindData(final TalkMsgTO item, final int pos) {
        // Set before the null-content check so even an empty bubble still offers the long-press
        // popup.
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (holderClickListener!=null){
                    holderClickListener.onHolderClicked(v, HolderFactory.IHolderClickListener.LONG_CLICK_POP, item, pos, null);
                }
                return true;
            }
        });
        TalkMsgContentTO contentTO=item.getContentObj();
        if (contentTO==null){
            // With no content, hides the translation views and clears the translate listener before
            // returning.
            tvContent.setText("");
            translateDivider.setVisibility(View.GONE);
            tvTranslate.setVisibility(View.GONE);
            imgTranslate.setOnClickListener(null);
            return;
        }
        // HTML is turned into a Spannable, and every URLSpan found in it gets the custom link
        // click action before emoji are substituted.
        Spannable spannable = CsUtil.linkifyHtml(contentTO.getText(), null, null);
        URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            CsUtil.setLinkClickAction(spannable, urlSpan);
        }
        CharSequence emojiText= CsEmojiHelper.generateEmojiText(getContext(), spannable);
        tvContent.setText(emojiText);
        // Needed for the link spans to receive taps.
        tvContent.setMovementMethod(LinkMovementClickMethod.getInstance());

        // Only plain text (type 1) gets the translate button; other types falling back to this
        // holder, such as incoming game orders, get the button hidden and the right padding
        // reduced.
        if (item.getType()== HolderFactory.MsgType.TYPE_TEXT){
            layoutContent.setPadding(
                    layoutContent.getPaddingLeft(),
                    layoutContent.getPaddingTop(),
                    contentPaddingRight,
                    layoutContent.getPaddingBottom()
            );
            dealTranslate(item, pos);
        }else{
            hideTranslateBtn();
            translateDivider.setVisibility(View.GONE);
            tvTranslate.setVisibility(View.GONE);
        }

        // Set for every item with content, including those whose translate button was hidden.
        imgTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderClickListener!=null){
                    holderClickListener.onHolderClicked(v, HolderFactory.IHolderClickListener.CLICK_TYPE_TRANSLATE, item, pos, null);
                }
            }
        });
    }

    @Override
    public boolean hasAvatar() {
        return true;
    }

    @Override
    public void hideAvatar() {
        super.hideAvatar();
        // Max text width is the message width less 66dp without an avatar, and less 114dp with one
        // in showAvatar, applied to both original and translated text.
        int maxWidth = CsUtil.getMsgWidth(getContext())- Util.dip2px(getContext(), 66);
        tvContent.setMaxWidth(maxWidth);
        tvTranslate.setMaxWidth(maxWidth);
    }

    @Override
    public void showAvatar(TalkMsgTO msg) {
        super.showAvatar(msg);
        int maxWidth = CsUtil.getMsgWidth(getContext())- Util.dip2px(getContext(), 114);
        tvContent.setMaxWidth(maxWidth);
        tvTranslate.setMaxWidth(maxWidth);
    }
}
