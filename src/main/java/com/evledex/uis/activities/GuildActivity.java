/*
 * Shows a full-screen, swipeable sequence of three guide images and moves to the main screen when
 * the last image is tapped. GuildAdapter builds one cropped ImageView per page and uses that view
 * itself as the page key. Setting the offscreen limit to the page count keeps every page in memory
 * once created.
 */
package com.evledex.uis.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;

import com.evledex.R;
import com.evledex.util.IntentHelper;

//新手引导
public class GuildActivity extends BaseActivity {
    /**
     * Pages appear in array order, and the last entry is the page whose tap leaves the guide.
     */
    public final int[] guideImages = {
            R.drawable.n0, R.drawable.o0, R.drawable.p0
    };

    @Override
    public int getLayoutRes() {
        return R.layout.p;
    }

    @Override
    public void init() {
        fullScreen();
        ViewPager vp = (ViewPager) findViewById(R.id.N);
        vp.setAdapter(new GuildAdapter(guideImages));
        vp.setOffscreenPageLimit(guideImages.length);
    }

    public class GuildAdapter extends PagerAdapter {
        public final int[] imageResIds;

        public GuildAdapter(int[] imageResIds) {
            this.imageResIds = imageResIds;
        }

        @Override
        public int getCount() {
            return imageResIds.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int pos) {
            Context ctx = container.getContext();
            ImageView imageView = new ImageView(ctx);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(imageResIds[pos]);
            // Every page gets a listener, but it acts only for the last position.
            imageView.setOnClickListener(v -> onLastPageClick(pos, ctx, v));
            container.addView(imageView);
            return imageView;
        }

        private void onLastPageClick(int pos, Context ctx, View v) {
            if (pos != getCount() - 1) {
                return;
            }
            // Opens the main screen on page 0 and finishes this one, so Back does not return to
            // the guide.
            IntentHelper.startMainWithPage(ctx, 0);
            finish();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Matches because instantiateItem returns the page view itself as the key.
            return view == o;
        }
    }
}
