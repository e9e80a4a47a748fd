/*
 * Observable, serializable holder of a city id; init() resets it to "-1".
 */
package company.coutloot.newHome.MyObservables;

import java.io.Serializable;
import java.util.Observable;

public class CityObservable extends Observable implements Serializable {
    private String cityId;

    public void init(){
        cityId = "-1";

    }

}
