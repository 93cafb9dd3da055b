package renvodor.com.ui.model;

import java.io.Serializable;

/**
 * The user's MDD: available (num) and frozen.
 */
public class Mdd_data_Model implements Serializable {
    public String num;
    public String frozen_num;

    public String getNum() {
        return num;
    }

    public String getFrozen_num() {
        return frozen_num;
    }
}
