// Shrunk name of GSYVideoPlayer's VideoAllCallBack (stand-in); the player calls a, b, c, e and g.
package com.shuyu.gsyvideoplayer.c;

public interface h {
    /** onStartPrepared */
    void a(String url, Object... objects);

    /** onPrepared */
    void b(String url, Object... objects);

    /** onClickStartIcon */
    void c(String url, Object... objects);

    /** onClickStartError */
    void d(String url, Object... objects);

    /** onClickStop */
    void e(String url, Object... objects);

    /** onClickStopFullscreen */
    void f(String url, Object... objects);

    /** onClickResume */
    void g(String url, Object... objects);

    /** onClickResumeFullscreen */
    void h(String url, Object... objects);

    /** onClickSeekbar */
    void i(String url, Object... objects);

    /** onClickSeekbarFullscreen */
    void j(String url, Object... objects);

    /** onAutoComplete */
    void k(String url, Object... objects);

    /** onEnterFullscreen */
    void l(String url, Object... objects);

    /** onQuitFullscreen */
    void m(String url, Object... objects);

    /** onQuitSmallWidget */
    void n(String url, Object... objects);

    /** onEnterSmallWidget */
    void o(String url, Object... objects);

    /** onTouchScreenSeekVolume */
    void p(String url, Object... objects);

    /** onTouchScreenSeekPosition */
    void q(String url, Object... objects);

    /** onTouchScreenSeekLight */
    void r(String url, Object... objects);

    /** onPlayError */
    void s(String url, Object... objects);

    /** onClickStartThumb */
    void t(String url, Object... objects);

    /** onClickBlank */
    void u(String url, Object... objects);

    /** onClickBlankFullscreen */
    void v(String url, Object... objects);
}
