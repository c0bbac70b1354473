/*
 * ServiceConnection that keeps the binder from the music service and passes it to one optional
 * listener. The listener must be set through setIConnection before the connection completes; one
 * set later is not called back. Disconnecting clears the binder without telling the listener.
 */
package com.dorvalia.schedule.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 音乐播放服务的连接，连上后把MusicBinder交给调用者
 */
public class MusicConnection implements ServiceConnection {
    /**
     * The constructor value is replaced by the binder the system delivers in onServiceConnected.
     */
    private MusicService.MusicBinder musicBinder;
    private IConnection iConnection;

    public MusicConnection(MusicService.MusicBinder musicBinder) {
        this.musicBinder = musicBinder;
    }

    public void setIConnection(IConnection iConnection) {
        this.iConnection = iConnection;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast fails with ClassCastException if the service's onBind returns any other binder
        // type.
        musicBinder = (MusicService.MusicBinder) service;
        // Without a listener the binder is only stored.
        if (iConnection != null)
            iConnection.onConnect(musicBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Nobody is notified; a listener that kept the binder still holds the stale reference.
        musicBinder = null;
    }

    public interface IConnection {
        void onConnect(MusicService.MusicBinder binder);
    }
}
