/*
 * Gives the shared base application this game's Appodeal app key; all other behaviour is
 * inherited.
 */
package com.velneria.games.hidenseek;

import com.velneria.games.common.BaseCoronaApplication;

public class CoronaApplication extends BaseCoronaApplication {

    @Override
    public String getAppodealAppKey() {
        return "YOUR_APPODEAL_APP_KEY";
    }
}
