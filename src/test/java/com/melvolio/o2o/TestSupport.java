package com.melvolio.o2o;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.app.utils.SignUtil;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.nohttp.CallServer;
import com.yolanda.nohttp.rest.RequestQueue;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import standin.server.StandInServer;

/** Shared steps of the job tests: the stand-in server, a logged-in technician, waiting for answers. */
public final class TestSupport {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 100000));

    private TestSupport() {
    }

    public static StandInServer server() {
        return StandIn.server();
    }

    /** A fresh phone number, so tests never meet each other's users. */
    public static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** A user registered on the server with this password (hashed as the app sends it). */
    public static JSONObject registeredUser(String phone, String password) {
        drain();
        JSONObject user = new JSONObject();
        user.put("mphone", phone);
        user.put("password", SignUtil.SHA1("tos_" + password + "_"));
        user.put("nickname", "tech" + phone.substring(7));
        user.put("userType", 2);
        user.put("serverStatus", 1);
        user.put("balance", "0.00");
        user.put("frozen", "0.00");
        user.put("token", StandInServer.token());
        return server().insert("user", user);
    }

    /** A certified technician on the server, stored as the app's logged-in user. */
    public static JSONObject loggedInTechnician() {
        JSONObject user = registeredUser(newPhone(), "secret1");
        TosUserInfo.getInstance().update(JSON.parseObject(user.toJSONString(), TosUser.class));
        TosUserInfo.getInstance().sync();
        return user;
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads), at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(15);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    /**
     * Lets the answers to the requests that earlier tests' screens still have in flight land first,
     * so that none of them (a profile among them) overwrites the user that this test logs in.
     */
    public static void drain() {
        try {
            Field queue = CallServer.class.getDeclaredField("requestQueue");
            queue.setAccessible(true);
            Field executor = RequestQueue.class.getDeclaredField("mExecutor");
            executor.setAccessible(true);
            ThreadPoolExecutor pool = (ThreadPoolExecutor) executor.get(queue.get(CallServer.getRequestInstance()));
            long end = System.currentTimeMillis() + 5000;
            do {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            } while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets requests in flight come back and their callbacks run. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
