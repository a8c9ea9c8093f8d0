// Shrunk name of the coverflow library's CoverFlow (stand-in): its builder gives the pager a page margin and shrinks (and draws together) the pages beside the current one.
package me.crosswall.lib.coverflow;

import android.support.v4.view.LinkagePager;
import android.support.v4.view.ViewPager;
import android.view.View;

public class b_2 {
    b_2(final a_2 builder) {
        builder.pager.setPageMargin((int) builder.pagerMargin);
        builder.pager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float offset = Math.max(-1, Math.min(1, position));
                float scale = 1 - builder.scale * Math.abs(offset);
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setTranslationX(-builder.spaceSize * offset);
            }
        });
    }

    /** CoverFlow.Builder */
    public static class a_2 {
        private LinkagePager pager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        /** withLinkage */
        public a_2 a(LinkagePager pager) {
            this.pager = pager;
            return this;
        }

        /** scale */
        public a_2 a(float scale) {
            this.scale = scale;
            return this;
        }

        /** pagerMargin */
        public a_2 b(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        /** spaceSize */
        public a_2 c(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        /** build */
        public b_2 a() {
            return new b_2(this);
        }
    }
}
