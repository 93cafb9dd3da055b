/*
 * Result callbacks: the parsed model on success, or an error message on failure.
 */
package renvodor.com.network;

public interface OkGobackView extends BaseView {
    void Seccuss(Object object);
    void  Fail(String error);
}
