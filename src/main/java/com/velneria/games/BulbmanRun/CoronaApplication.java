/*
 * Game-specific Corona application that extends the shared base class with four Lua-callable Java
 * functions, an Appodeal key and a Batch shutdown when the app exits.
 */
package com.velneria.games.BulbmanRun;

import com.ansca.corona.CoronaEnvironment;
import com.batch.android.Batch;
import com.naef.jnlua.NamedJavaFunction;
import com.velneria.games.common.Ads;
import com.velneria.games.common.AdsInit;
import com.velneria.games.common.BaseCoronaApplication;
import com.velneria.games.common.RedeemCodeBatch;
import com.velneria.games.common.StartBatch;

public class CoronaApplication extends BaseCoronaApplication {
    @Override
    public NamedJavaFunction[] genLuaFunctions() {
        // The base class presumably registers these functions with Lua, so a function is reachable
        // from Lua only if it is listed here.
        return new NamedJavaFunction[] {
            new AdsInit(), new Ads(), new StartBatch(), new RedeemCodeBatch()
        };
    }

    @Override
    public void onExiting() {
        // Any exception from the Batch shutdown is swallowed so that app exit still goes ahead.
        try { Batch.onDestroy(CoronaEnvironment.getCoronaActivity()); } catch(Exception e) {}
    }

    @Override
    public String getAppodealAppKey() {
        return "YOUR_APPODEAL_APP_KEY";
    }
}
