/*
 * Overrides only the Appodeal key lookup and leaves all other Corona application behavior to the
 * shared base class.
 */
package com.velneria.games.DinoRun;

import com.velneria.games.common.BaseCoronaApplication;

public class CoronaApplication extends BaseCoronaApplication {
    @Override
    public String getAppodealAppKey() {
        return "YOUR_APPODEAL_APP_KEY";
    }
}
