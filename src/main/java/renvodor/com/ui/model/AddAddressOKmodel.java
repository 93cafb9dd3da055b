/*
 * Holds a single string id, exposed through a getter and setter.
 */
package renvodor.com.ui.model;

public class AddAddressOKmodel  {

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
