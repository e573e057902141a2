package app.support;

/**
 * 跳转下一页回调
 */
public interface SkipPagerListener {
    /**
     * 跳转下一页
     */
    void skipNextPager();
}
