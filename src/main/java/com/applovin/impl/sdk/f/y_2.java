/*
 * Builds and sends JSON POST requests for subclasses, which supply the endpoint key through a(),
 * an int through h(), and extra body fields through a(JSONObject). i() assembles the body:
 * optional identifier strings first, then the subclass fields. a(JSONObject, postback) wraps the
 * body in a POST request and queues a u_2 task whose two callbacks pass their arguments straight
 * to the caller's postback.
 */
package com.applovin.impl.sdk.f;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

public abstract class y_2 extends a_2
{
    public y_2(final String s, final com.applovin.impl.sdk.n sdk) {
        super(s, sdk);
    }
    
    public abstract String a();
    
    public void a(final int n) {
        com.applovin.impl.sdk.utils.i_2.a(n, super.b);
    }
    
    public abstract void a(final JSONObject json);
    
    public void a(final JSONObject jsonObject, final com.applovin.impl.sdk.network.b_2.c_2<JSONObject> postback) {
        // a() is passed through i_2.a and i_2.b, and the results feed the builder's a and c calls;
        // the given JSON object becomes the request body, and h() is applied just before the
        // build.
        final com.applovin.impl.sdk.network.c_2 request = ((com.applovin.impl.sdk.network.c_2.a_2)com.applovin.impl.sdk.network.c_2.a(super.b).a(com.applovin.impl.sdk.utils.i_2.a(this.a(), super.b)).c(com.applovin.impl.sdk.utils.i_2.b(this.a(), super.b)).a(com.applovin.impl.sdk.utils.i_2.e(super.b)).b("POST").a(jsonObject).d(super.b.a(com.applovin.impl.sdk.d.b_2.eH).booleanValue())).a((Object)new JSONObject()).a(this.h()).a();
        // Both callback overloads pass their arguments to postback unchanged and in the same
        // order, so the caller receives exactly what the task reports.
        final u_2<JSONObject> task = new u_2<JSONObject>(request, super.b) {
            @Override
            public void a(final int n, final String s, final JSONObject jsonObject) {
                postback.a(n, s, jsonObject);
            }
            
            @Override
            public void a(final JSONObject jsonObject, final int n) {
                postback.a(jsonObject, n);
            }
        };
        // The two b_2 keys are applied to the task before it is handed to U(), so they are set
        // before it can run.
        task.a(com.applovin.impl.sdk.d.b_2.aY);
        task.b(com.applovin.impl.sdk.d.b_2.aZ);
        super.b.U().a(task);
    }
    
    public abstract int h();
    
    public JSONObject i() {
        final JSONObject json = new JSONObject();
        final String customUserId = super.b.m();
        // cuid is added only when the dv flag is true and the id is a valid string; the two tokens
        // below are added on their flag alone, with no check of their value.
        if (super.b.a(com.applovin.impl.sdk.d.b_2.dv).booleanValue() && StringUtils.isValidString(customUserId)) {
            JsonUtils.putString(json, "cuid", customUserId);
        }
        if (super.b.a(com.applovin.impl.sdk.d.b_2.dx).booleanValue()) {
            JsonUtils.putString(json, "compass_random_token", super.b.n());
        }
        if (super.b.a(com.applovin.impl.sdk.d.b_2.dz).booleanValue()) {
            JsonUtils.putString(json, "applovin_random_token", super.b.o());
        }
        // The subclass hook runs last, on the same object that is returned, so its fields are
        // added after the optional identifiers.
        this.a(json);
        return json;
    }
}
