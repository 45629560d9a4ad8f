// Stand-in for the mobile ads SDK's native loader builder (c.g.b.a.h.a.a22): keeps the listeners;
// q0() gives what AdLoader is built from.
package c.g.b.a.h.a;

import android.os.RemoteException;

public class a22 {
    public m3 ads;
    public v02 events;

    public void a(m3 ads) throws RemoteException {
        this.ads = ads;
    }

    public void a(v02 events) throws RemoteException {
        this.events = events;
    }

    public a22 q0() throws RemoteException {
        return this;
    }
}
