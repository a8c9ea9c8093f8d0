// Stand-in for the coverflow library's CoverFlow: its builder gives the pager a page margin and shrinks (and draws together) the pages beside the current one.
package me.crosswall.lib.coverflow;

import android.support.v4.view.LinkagePager;
import android.support.v4.view.ViewPager;
import android.view.View;

public class CoverFlow {
    CoverFlow(final Builder builder) {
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

    public static class Builder {
        private LinkagePager pager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder withLinkage(LinkagePager pager) {
            this.pager = pager;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            return new CoverFlow(this);
        }
    }
}
