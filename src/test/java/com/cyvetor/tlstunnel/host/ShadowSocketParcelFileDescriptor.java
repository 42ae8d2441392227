package com.cyvetor.tlstunnel.host;

import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowParcelFileDescriptor;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.SocketImpl;

/**
 * Host part for Robolectric, which has no ParcelFileDescriptor.fromSocket on the JVM: the
 * descriptor carries the socket's real file descriptor, so the native engine reads and writes the
 * socket the app opened. Closing it leaves the socket to its owner, as the app closes both, and
 * only marks the descriptor closed.
 */
@Implements(ParcelFileDescriptor.class)
public class ShadowSocketParcelFileDescriptor extends ShadowParcelFileDescriptor {
    @RealObject private ParcelFileDescriptor realObject;
    private int socketFd = -1;

    @Implementation
    protected static ParcelFileDescriptor fromSocket(Socket socket) {
        try {
            Field implField = Socket.class.getDeclaredField("impl");
            implField.setAccessible(true);
            SocketImpl impl = (SocketImpl) implField.get(socket);
            Method getFileDescriptor = SocketImpl.class.getDeclaredMethod("getFileDescriptor");
            getFileDescriptor.setAccessible(true);
            FileDescriptor descriptor = (FileDescriptor) getFileDescriptor.invoke(impl);
            Field fdField = FileDescriptor.class.getDeclaredField("fd");
            fdField.setAccessible(true);
            ParcelFileDescriptor parcelFd = new ParcelFileDescriptor(descriptor);
            ShadowSocketParcelFileDescriptor shadow = Shadow.extract(parcelFd);
            shadow.socketFd = fdField.getInt(descriptor);
            return parcelFd;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @Implementation
    protected int getFd() {
        return socketFd >= 0 ? socketFd : super.getFd();
    }

    @Override
    @Implementation
    protected void close() throws IOException {
        if (socketFd < 0) {
            super.close();
        } else {
            ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(realObject, "mGuard"), "close");
        }
    }
}
