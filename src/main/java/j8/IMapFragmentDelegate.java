/*
 * The calls a map fragment makes to its delegate. initialize takes a context, and the view and
 * lifecycle calls mirror Fragment's. getMap returns the map being driven. All methods but
 * initialize may throw RemoteException.
 */
package j8;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** What a map fragment calls through its lifecycle. */
public interface IMapFragmentDelegate {
    IAMapDelegate getMap() throws RemoteException;

    void initialize(Context context);

    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;
}
