/*
 * Adapts the shared base application for this game. connectOnLoad runs ConnectTJ.connect on the UI
 * thread, getAppodealAppKey returns the game's key, and genLuaFunctions lists the three Java
 * functions (AdsInit, Ads and ShowTJOfferWall) to expose to Lua.
 */
package com.velneria.technologies.general.TowerDefence01;

import com.ansca.corona.CoronaActivity;
import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.NamedJavaFunction;
import com.velneria.games.common.Ads;
import com.velneria.games.common.AdsInit;
import com.velneria.games.common.BaseCoronaApplication;

public class CoronaApplication extends BaseCoronaApplication {

    @Override
    public void connectOnLoad() {
        // Queues the connect to run on the activity's UI thread, whichever thread calls this
        // method.
        CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads the activity again when the task actually runs and skips the connect if
                // none is present then.
                CoronaActivity activity = CoronaEnvironment.getCoronaActivity();
                if(activity != null){
                    ConnectTJ.connect(activity);
                }
            }
        });
    }

    @Override
    public String getAppodealAppKey() {
        return "YOUR_APPODEAL_APP_KEY";
    }

    @Override
    public NamedJavaFunction[] genLuaFunctions() {
        // Builds a new array on each call. Lua sees each function under the name its
        // NamedJavaFunction reports.
        return new NamedJavaFunction[] {
                new AdsInit(),
                new Ads(),
                new ShowTJOfferWall()
        };
    }
}
