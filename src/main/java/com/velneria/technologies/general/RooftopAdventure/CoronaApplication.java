/*
 * Supplies the Appodeal app key to BatchCoronaApplication rather than to BaseCoronaApplication, as
 * the other games do.
 */
package com.velneria.technologies.general.RooftopAdventure;

import com.velneria.games.common.BatchCoronaApplication;

public class CoronaApplication extends BatchCoronaApplication {

    @Override
    public String getAppodealAppKey() {
        return "YOUR_APPODEAL_APP_KEY";
    }
}
