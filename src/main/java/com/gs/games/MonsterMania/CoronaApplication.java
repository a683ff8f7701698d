/*
 * Configures the shared Corona application base for this game by exposing two Batch functions to
 * Lua, stopping Batch for the Corona activity on exit, and returning a fixed Appodeal key string.
 */
package com.gs.games.MonsterMania;

import com.ansca.corona.CoronaEnvironment;
import com.batch.android.Batch;
import com.naef.jnlua.NamedJavaFunction;
import com.velneria.games.common.BaseCoronaApplication;
import com.velneria.games.common.RedeemCodeBatch;
import com.velneria.games.common.StartBatch;

public class CoronaApplication extends BaseCoronaApplication {

    @Override
    public NamedJavaFunction[] genLuaFunctions() {
        return new NamedJavaFunction[] { new StartBatch(), new RedeemCodeBatch() };
    }

    @Override
    public void onExiting() {
        try {
            // Any Exception thrown by the Batch shutdown is caught and dropped, so exiting
            // continues.
            Batch.onDestroy(CoronaEnvironment.getCoronaActivity());
        } catch (Exception e) {
        }
    }

    @Override
    public String getAppodealAppKey() {
        return "todo";
    }

}
