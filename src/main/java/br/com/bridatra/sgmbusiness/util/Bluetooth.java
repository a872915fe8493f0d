package br.com.bridatra.sgmbusiness.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Serial (SPP/RFCOMM) link to a Bluetooth printer. The screens send their pages through oStream
 * with ESCP once open() has succeeded.
 */
public class Bluetooth {

    private static final String TAG = "Bluetooth";
    /**
     * Serial Port Profile, the service the printers offer.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final long TEMPO_MAXIMO_ATIVAR_MS = 10000;

    public OutputStream oStream;

    private BluetoothSocket socket;
    /**
     * True while ESCP is sending a page through this link.
     */
    private volatile boolean working = false;

    public Bluetooth() {
    }

    private BluetoothAdapter getAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isConnected() {
        return socket != null && oStream != null && socket.isConnected();
    }

    /**
     * Turns the adapter on and waits until it reports enabled. False when the device has no
     * Bluetooth or it did not come on in time.
     */
    public boolean enable() {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null) {
            return false;
        }
        if (adapter.isEnabled()) {
            return true;
        }
        if (!adapter.enable()) {
            return false;
        }
        long limite = System.currentTimeMillis() + TEMPO_MAXIMO_ATIVAR_MS;
        while (!adapter.isEnabled() && System.currentTimeMillis() < limite) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return adapter.isEnabled();
    }

    public Set<BluetoothDevice> getBondedDevices() {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || adapter.getBondedDevices() == null) {
            return new HashSet<>();
        }
        return adapter.getBondedDevices();
    }

    /**
     * Connects to the device with this MAC address; on success oStream writes to the printer.
     */
    public boolean open(String mac) {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || mac == null) {
            return false;
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(mac);
            // An ongoing discovery slows the connection down.
            adapter.cancelDiscovery();
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            oStream = socket.getOutputStream();
            return true;
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "open " + mac, e);
            close();
            return false;
        }
    }

    public boolean isWorking() {
        return working;
    }

    void setWorking(boolean working) {
        this.working = working;
    }

    public boolean close() {
        boolean ok = true;
        try {
            if (oStream != null) {
                oStream.flush();
                oStream.close();
            }
        } catch (IOException e) {
            ok = false;
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            ok = false;
        }
        oStream = null;
        socket = null;
        working = false;
        return ok;
    }
}
