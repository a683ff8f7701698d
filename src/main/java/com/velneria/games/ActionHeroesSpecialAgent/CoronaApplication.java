/*
 * Overrides only the Appodeal key string and keeps the rest of the shared base class's behavior.
 */
package com.velneria.games.ActionHeroesSpecialAgent;

import com.velneria.games.common.BaseCoronaApplication;

public class CoronaApplication extends BaseCoronaApplication {

    @Override
    public String getAppodealAppKey() {
        return "YOUR_APPODEAL_APP_KEY";
    }

}
