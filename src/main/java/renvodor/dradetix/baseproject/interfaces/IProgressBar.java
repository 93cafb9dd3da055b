package renvodor.dradetix.baseproject.interfaces;

/**
 * 显示/隐藏加载进度
 */
public interface IProgressBar {

    /**
     * @param message    提示文字
     * @param cancelable 能否按返回键取消
     */
    void showProgressBar(String message, boolean cancelable);

    void hideProgressBar();
}
