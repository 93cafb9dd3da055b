/*
 * Declares the callbacks a page implements to configure its title bar: colors, a divider, left,
 * right and second-right buttons with click handlers, and whether a bar is used at all. Despite
 * their names, the set-prefixed getters return values to a caller.
 */
package renvodor.dradetix.baseproject.interfaces;

/**
 * 标题栏配置，由带标题栏的页面实现
 */
public interface ITitleBarView {

    int getTitleBarBackgroundColor();

    int getTitleTextColor();

    /**
     * 是否显示标题栏下的分割线
     */
    boolean isShowLine();

    /**
     * @return 返回按钮图片，0 为没有返回按钮
     */
    int setLeftImg();

    void setLeftClick();

    /**
     * @return 标题，为空时不设置
     */
    default String setCenterTitle() {
        return "";
    }

    /**
     * @return 右边按钮图片，0 为没有
     */
    default int setRightImg() {
        return 0;
    }

    String setRightText();

    void setRightClick();

    /**
     * @return 右边第二个按钮图片，0 为没有
     */
    default int setRightLeftImg() {
        return 0;
    }

    void setRightLeftClick();

    boolean isUseTitleBar();
}
