// Stand-in for RollViewPager's HintView: the page indicator kind; the stand-in draws none.
package com.jude.rollviewpager;

public interface HintView {
}
