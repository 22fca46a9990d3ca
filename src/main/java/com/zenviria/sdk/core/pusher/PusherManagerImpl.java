/*
 * Keeps one Pusher realtime connection for the signed-in user and exposes its events as RxJava
 * observables. startPusher builds the client, the token-carrying authorizer and the user's private
 * channel, or on later calls renews the token and reconnects. stopPusher disconnects and stops the
 * automatic three-second reconnect. The bind methods attach listeners to the shared private
 * channel, or to a public one, and turn incoming JSON into domain objects or plain signals. All of
 * this state lives in fields of the single instance that getInstance creates on first use.
 */
package com.zenviria.sdk.core.pusher;

import com.zenviria.sdk.common.data.network.ServiceGenerator;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.zenviria.sdk.common.data.network.mappers.PrintJobResponseToDomainMapper;
import com.zenviria.sdk.common.data.network.models.PrintJobResponse;
import com.zenviria.sdk.common.domain.models.PrintJobResponseDomain;
import com.zenviria.sdk.common.domain.models.PusherDocumentUploadingStatus;
import com.zenviria.sdk.common.pusher.PusherManager;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.PrivateChannel;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.channel.SubscriptionEventListener;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;
import com.pusher.client.util.HttpAuthorizer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Emitter;
import rx.Observable;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class PusherManagerImpl implements PusherManager {
    private static String PUSHER_APP_KEY = "YOUR_PUSHER_APP_KEY";
    private Pusher pusher;
    private PrivateChannelEventListener listener;
    private PrivateChannel privateChannel;
    private String userId;
    private HttpAuthorizer authorizer;
    /**
     * Set by stopPusher and cleared by startPusher. It is volatile because the connection listener
     * and the delayed retry read it, and these need not run on the caller's thread.
     */
    private volatile boolean stopped;
    public static final String EVENT_PRINT_STATUS = "print-status";
    public static final String EVENT_NOTIFICATIONS = "notifications";
    public static final String EVENT_DOC_PROCESSING = "document-processing";
    public static final String EVENT_DOC_CHANGED = "documents-changed";
    /**
     * Holds the shared instance that getInstance creates lazily. Its connection and channel state
     * persist across every caller that uses it.
     */
    public static PusherManagerImpl pusherManager;

    /**
     * The first call creates the instance and every later call returns the same object, so the
     * connection is shared.
     */
    public static PusherManagerImpl getInstance() {
        if (pusherManager == null) {
            pusherManager = new PusherManagerImpl();
        }
        return pusherManager;
    }

    @Override
    public void startPusher(String token, String userId) {
        this.userId = userId;
        stopped = false;

        // A client first started signed out (or for another user) listens on that user's channel
        // with that token; a signed-in user gets a client of their own.
        if (pusher != null && userId != null && !("private-" + userId).equals(privateChannel.getName())) {
            // The client is disconnected and dropped so that the branch below builds a fresh one
            // subscribed to the new user's channel.
            pusher.disconnect();
            pusher = null;
        }

        // The client, authorizer and channel are built on the first call (and above, for another
        // user); later calls keep the channel, renew the token and only reconnect a dropped connection.
        if (pusher == null) {
            PusherOptions options = new PusherOptions();

            authorizer = new HttpAuthorizer(ServiceGenerator.serverUrl("https://backend.example/v5/api/pusher/auth/"));
            // The bearer token is put into the authorizer headers here; later calls replace it.
            setAuthHeaders(token);

            options.setAuthorizer(authorizer);
            options.setCluster("eu");
            // The options are handed over before the Pusher is constructed, so any change made to
            // them applies to this client.
            ServiceGenerator.serverOptions(options);

            pusher = new Pusher(PUSHER_APP_KEY, options);


            // The Handler is bound to the Looper of the calling thread, so that thread needs a
            // Looper, and queued reconnect attempts run on it.
            Handler handlerTimer = new Handler();
            // ConnectionState.ALL delivers every state change, but only DISCONNECTED is acted on.
            pusher.connect(new ConnectionEventListener() {

                @Override
                public void onConnectionStateChange(ConnectionStateChange change) {
                    // Reconnect three seconds after the connection drops
                    if (change.getCurrentState() == ConnectionState.DISCONNECTED && !stopped) {
                        // A retry is queued on each DISCONNECTED change unless stopPusher was
                        // called; a queued retry is skipped if it was called meanwhile.
                        Runnable runnableCode = () -> {
                            if (stopped) {
                                return;
                            }
                            Timber.d("TRYING TO CONNECT: ");
                            pusher.connect();
                        };
                        handlerTimer.postDelayed(runnableCode, 3000);
                    }
                }

                @Override
                public void onError(String message, String code, Exception e) {
                    // Errors are only logged. Reconnecting is driven solely by DISCONNECTED state
                    // changes.
                    Timber.e("There was a problem connecting! "
                            + message
                            + " "
                            + code
                            + " "
                            + e);
                }
            }, ConnectionState.ALL);
            Timber.d("pusher connect");

            // Subscribed on the channel named after the userId of this call; the bind methods
            // below all use this channel and fail if startPusher has not run yet.
            privateChannel = pusher.subscribePrivate(
                    "private-" + userId,

                    new PrivateChannelEventListener() {
                        // These channel-level callbacks only log. The events the app acts on
                        // arrive through the listeners that the bind methods attach.
                        @Override
                        public void onAuthenticationFailure(
                                String message,
                                Exception e) {

                            Timber.e("PrivateChannelEventListener onAuthenticationFailure" + message + " " + e);
                        }

                        @Override
                        public void onSubscriptionSucceeded(String channelName) {
                            Timber.d("PrivateChannelEventListener onSubscriptionSucceeded" + channelName);
                        }

                        @Override
                        public void onEvent(String channelName, String eventName, String data) {
                            Timber.d("PrivateChannelEventListener " + channelName + " " + eventName + " " + data);
                        }
                    }
            );
        } else {
            setAuthHeaders(token);
            // Only a DISCONNECTED or DISCONNECTING client is reconnected. A client that is
            // connecting or connected keeps running, and the renewed headers apply to
            // authorization requests made after this point.
            if (pusher.getConnection().getState() == ConnectionState.DISCONNECTED
                    || pusher.getConnection().getState() == ConnectionState.DISCONNECTING) {
                pusher.connect();
            }
        }
    }

    /**
     * Replaces the whole header map on the current authorizer, so it must run after the authorizer
     * exists. A null token yields the text "Bearer null".
     */
    private void setAuthHeaders(String token) {
        HashMap<String, String> authHeaders = new HashMap<>();
        authHeaders.put("Authorization", "Bearer " + token);
        authHeaders.put("Accept", "application/json");
        authHeaders.put("Content-Type", "application/x-www-form-urlencoded");
        authorizer.setHeaders(authHeaders);
    }

    @Override
    public void stopPusher() {
        if (pusher != null) {
            // stopped is set before disconnecting so that the DISCONNECTED change this causes
            // queues no retry. A null client means startPusher never ran, and nothing happens.
            stopped = true;
            pusher.disconnect();
        }
    }

    /**
     * Turns a timestamp string into a Date, parsed in the device's default time zone.
     */
    private static Date parsePrintStatusTime(String value) {
        // Only the first three fractional digits are milliseconds; further digits are dropped.
        int dot = value.indexOf('.');
        // Example: with the dot at index 19, a 26-character value is cut to its first 23
        // characters, which keeps three fraction digits. A value with no dot, or with three or
        // fewer fraction digits, passes through unchanged, and the pattern then still requires the
        // fraction part.
        String millis = dot >= 0 && value.length() > dot + 4 ? value.substring(0, dot + 4) : value;
        try {
            // A new formatter is created on each call, so no SimpleDateFormat instance is shared
            // between threads. A ParseException is rethrown as JsonParseException, so Gson fails
            // the whole parse.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(millis);
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }

    @Override
    public Observable<PrintJobResponseDomain> bindToPrintStatus() {
        // The subject keeps the last emitted status, which onEvent compares each new status
        // against. Subscribers receive that latest status as soon as they subscribe.
        final BehaviorSubject<PrintJobResponseDomain> subject = BehaviorSubject.create();

        PrivateChannelEventListener listener = new PrivateChannelEventListener() {
            @Override
            public void onAuthenticationFailure(String message, Exception e) {

            }

            @Override
            public void onSubscriptionSucceeded(String channelName) {

            }

            @Override
            public void onEvent(String channelName, String eventName, String data) {

                // A Gson with a Date adapter is built for each event so that time fields go
                // through parsePrintStatusTime. Malformed data throws out of onEvent.
                PrintJobResponse printJobResponse = new GsonBuilder()
                        .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> parsePrintStatusTime(json.getAsString()))
                        .create()
                        .fromJson(data, PrintJobResponse.class);
                PrintJobResponseDomain printJobResponseDomain = PrintJobResponseToDomainMapper.transform(printJobResponse);
                // Ignore statuses older than the last one emitted
                if (subject.hasValue()) {
                    // Example: a status stamped at 5 s arriving after one stamped at 7 s is
                    // dropped. A status with an equal time passes.
                    if (printJobResponseDomain.getTime().before(subject.getValue().getTime())) {
                        return;
                    }
                }
                subject.onNext(printJobResponseDomain);
                PrintJobResponseDomain.PrintStatus status = printJobResponseDomain.getStatus();
                // success, failed and cancelled are final statuses: the subject completes, and
                // that completion triggers the unbind in doOnTerminate.
                if (status == PrintJobResponseDomain.PrintStatus.success
                        || status == PrintJobResponseDomain.PrintStatus.failed
                        || status == PrintJobResponseDomain.PrintStatus.cancelled) {
                    subject.onNext(printJobResponseDomain);
                    subject.onCompleted();
                }
            }
        };

        // The listener is bound when this method is called, not when someone subscribes. An event
        // that arrives before any subscriber is still kept as the latest value.
        privateChannel.bind(EVENT_PRINT_STATUS, listener);

        // timeout fails the stream with a TimeoutException if 30 seconds pass without a status,
        // whether before the first one or between any two. doOnTerminate then unbinds the listener
        // on completion, error or timeout.
        return subject
                .timeout(30, TimeUnit.SECONDS)
                .asObservable()
                .doOnTerminate(() -> {
                    privateChannel.unbind(EVENT_PRINT_STATUS, listener);
                });
    }

    @Override
    public Observable<PusherDocumentUploadingStatus> bindToDocProcessing() {
        // A listener is bound for each subscriber when it subscribes. The first
        // document-processing event is emitted and ends the stream, and unsubscribing unbinds the
        // listener.
        return Observable.fromEmitter(
                emitter -> {
                    PrivateChannelEventListener listener = new PrivateChannelEventListener() {
                        @Override
                        public void onAuthenticationFailure(String message, Exception e) {
                            Timber.d("PrivateChannelEventListener ");

                        }

                        @Override
                        public void onSubscriptionSucceeded(String channelName) {
                            Timber.d("PrivateChannelEventListener ");
                        }

                        @Override
                        public void onEvent(String channelName, String eventName, String data) {
                            Gson gson = new Gson();
                            // Plain Gson maps the JSON straight onto
                            // PusherDocumentUploadingStatus. A parse failure throws out of
                            // onEvent.
                            PusherDocumentUploadingStatus docStatus = gson.fromJson(data, PusherDocumentUploadingStatus.class);
                            emitter.onNext(docStatus);
                            emitter.onCompleted();
                        }
                    };
                    privateChannel.bind(EVENT_DOC_PROCESSING, listener);
                    emitter.setCancellation(() -> {
                        privateChannel.unbind(EVENT_DOC_PROCESSING, listener);
                    });
                }, Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public Observable<String> bindToPublicChannel() {
        // Emits one formatted text line per notifications event and never completes on its own. It
        // needs the client that startPusher built.
        return Observable.fromEmitter(emitter -> {
            SubscriptionEventListener eventListener = (channelName, eventName, data) ->
                    emitter.onNext("onEvent. Channel - " + channelName + ". EventName = " + eventName + ". Received event with data: " + data);
            // Any earlier subscription to this public channel is dropped first, so each subscriber
            // gets a freshly subscribed Channel.
            pusher.unsubscribe("aiwip");
            Channel channel = pusher.subscribe("aiwip");
            emitter.setCancellation(() -> {
                pusher.unsubscribe("aiwip");
                channel.unbind(EVENT_NOTIFICATIONS, eventListener);
            });
            channel.bind(EVENT_NOTIFICATIONS, eventListener);
        }, Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public Observable<Boolean> bindToDocumentsChanges() {
        // New subscribers get the last true at once. The values carry no data, only the fact that
        // a change arrived.
        final BehaviorSubject<Boolean> subject = BehaviorSubject.create();
        // The listener is never unbound, so each call adds another listener.
        privateChannel.bind(EVENT_DOC_CHANGED, new PrivateChannelEventListener() {
            @Override
            public void onAuthenticationFailure(String message, Exception e) {
                Timber.e("bind to Documents Changes Failure");
            }

            @Override
            public void onSubscriptionSucceeded(String channelName) {

            }

            @Override
            public void onEvent(String channelName, String eventName, String data) {
                subject.onNext(true);
            }
        });
        return subject.asObservable();
    }
}
