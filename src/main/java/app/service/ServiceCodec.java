/*
 * Wraps one object in target and lets kind decide how it is used, so each method works only on
 * instances whose target has the type that method casts to, and otherwise fails with a
 * ClassCastException. As a request processor it reads a named call and its argument struct from
 * input, calls the matching method on a registry, device service, filter service or status
 * listener, and writes a reply carrying the same name and sequenceId. Other methods write tags,
 * lengths and raw bytes to an OutputStream target, copy a stream into a cache file, or look up
 * floats in a nested map.
 */
package app.service;

import app.rpc.AckSuccessResult;
import app.rpc.AppIdResultFields;
import app.rpc.AvailableExplorersResultFields;
import app.rpc.Explorer;
import app.rpc.ConnectionInfo2ResultFields;
import app.rpc.ConnectionInfoResultFields;
import app.rpc.DeviceInfo;
import app.rpc.ExchangeDeviceServicesResultFields;
import app.rpc.SearchCriteria;
import app.rpc.DeviceResultFields;
import app.rpc.DeviceService2;
import app.rpc.DeviceServicesResultFields;
import app.rpc.DevicesAndRoutesResultFields;
import app.rpc.DevicesByServiceResultFields;
import app.rpc.DevicesResultFields;
import app.rpc.FilterServiceHandler;
import app.rpc.ExplorerRegistry;
import app.rpc.FilteredServicesResultFields;
import app.rpc.LocalServiceResultFields;
import app.rpc.RefreshResultFields;
import app.rpc.GetCurrentUserInfoResultFields;
import app.rpc.ServiceArgsCodec;
import app.rpc.ServiceByIdResultFields;
import app.rpc.DeviceServices;
import app.rpc.ServiceDescription;
import app.rpc.ServiceListener;
import app.rpc.ServiceResult;
import app.rpc.ServiceResultCodec;
import app.rpc.ServiceSuccessResult;
import app.rpc.ServicesListResultFields;
import app.rpc.ServicesResultFields;
import app.rpc.SearchResultFields;
import app.rpc.GetDataExporterForResultFields;
import app.rpc.UserInfo;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.util.Log;

import app.processing.RequestProcessor;
import app.processing.ApplicationException;
import app.processing.ServiceException;

import app.protocol.FieldHeader;
import app.protocol.ListHeader;
import app.protocol.MalformedMessageException;
import app.protocol.MapHeader;
import app.protocol.MessageHeader;
import app.protocol.ProtocolUtil;

import com.onesignal.j_2;

import app.encoding.StreamProtocolWriter;
import app.encoding.ProtocolWriter;
import app.encoding.NestedMessage;
import app.encoding.TaggedMessage;

import app.protocol.StructHeader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.Provider;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import animation.BaseAnimatableValue;
import animation.FloatAnimatableValue;

import app.transport.Transport;

import app.cache.ExpiringCache;

import app.tasks.CacheStrategy;

import app.filter.FilterMatcher;
import app.filter.FilterService;

import app.network.NetworkCacheHolder;

import app.status.StatusListener;

import app.details.StatusDetails;

import app.crypto.EncodedKey;

import app.keys.KeyParams;
import app.keys.KeyUtils;

/**
 * The class takes part in request processing through handleInvocation. Because target and kind are
 * public and assignable, a caller that changes one without the other can send later calls down a
 * branch whose cast no longer matches.
 */
public class ServiceCodec implements RequestProcessor, j_2 {
    /**
     * Holds the wrapped object. Its runtime type is fixed by the constructor used and must match
     * the casts in whichever methods are called, for example an ExplorerRegistry for
     * handleServiceRequest or an OutputStream for writeVarint32.
     */
    public Object target;
    /**
     * Selects behavior in handleInvocation, handleDeviceRequest and toString. Kinds 7, 8 and 9
     * route to the device, filter and service handlers, kind 14 enables the JSON toString, and any
     * other value in handleInvocation takes the status-listener path.
     */
    public int kind;

    /**
     * Builds a default target for the given kind, so the number alone decides which empty
     * container or helper is created; kinds without a case get an empty ArrayDeque. The checked
     * exceptions declared here are the reason createDefault wraps its call.
     */
    public ServiceCodec(int kind) throws IllegalAccessException,InstantiationException,NoSuchMethodException,InvocationTargetException {
        this.kind = kind;
        switch (kind) {
            case 5: {
                // Asynchronous main-thread handler; older releases only offer it through a hidden constructor
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // Handler.createAsync exists only from API level 28, so older releases use the
                // three-argument constructor through reflection. Both give a handler on the main
                // looper whose messages are not held back by synchronization barriers.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(mainLooper);
                } else {
                    try {
                        // The callback is null and the last argument TRUE is the async flag, which
                        // matches what createAsync produces on newer releases.
                        handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // Reflection failure is not fatal: a warning is logged and a plain
                        // synchronous handler on the same looper is used instead, so target ends
                        // up holding a handler on every path that does not throw.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // An exception thrown inside the constructor itself is unwrapped. Runtime
                        // exceptions and errors are rethrown unchanged and any checked cause is
                        // wrapped in a RuntimeException, so none of them reach the caller as
                        // InvocationTargetException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                target = handler;
                break;
            }
            case 15:
                // Builds the same kind of cache as the (int, long, TimeUnit) constructor, with 5
                // for the value that constructor names cacheSize and 5 minutes for the one it
                // names ttl, both handed to ExpiringCache along with CacheStrategy.INSTANCE.
                target = new ExpiringCache(CacheStrategy.INSTANCE, 5, 5, TimeUnit.MINUTES);
                break;
            case 18:
                // Kind 18 is the in-memory buffer that writeBytes, writeEncoded, writeInt32 and
                // toByteArray2 cast target to. createDefault uses this kind, and because it is
                // also an OutputStream the raw byte writers work on it too.
                target = new ByteArrayOutputStream();
                break;
            case 13:
                target = new PersistableBundle();
                break;
            case 12:
                target = new Bundle();
                break;
            case 14:
                // Kind 14 is also what the JSONObject constructor sets, and toString prints target
                // only for this kind.
                target = new JSONObject();
                break;
            case 2:
                // Kind 2 gives the outer map that getFloatValue reads: keys that map to inner maps
                // of String to float arrays.
                target = new HashMap<>();
                break;
            default:
                // Every other kind, including 7, 8, 9, 10 and 16 that other constructors set, gets
                // an empty ArrayDeque here. None of this class's methods cast target to
                // ArrayDeque, so request handling or byte writing on such an instance fails at its
                // cast.
                target = new ArrayDeque();
                break;
        }
    }

    /**
     * Builds the cache file name from a fixed prefix, the source string with non-word characters
     * removed, an optional .temp marker and the entry's suffix. For str "anim-1.json" and toTemp
     * true, the name begins lottie_cache_anim1json.temp and ends with cacheEntry.suffix. A null
     * str or cacheEntry throws NullPointerException.
     */
    public static String buildCacheFileName(String str, CacheEntry cacheEntry, boolean toTemp) {
        StringBuilder build = new StringBuilder("lottie_cache_");
        // \\W+ matches runs of anything other than letters, digits and underscore. Inputs that
        // differ only in punctuation, such as a-b and a.b, therefore map to the same name.
        build.append(str.replaceAll("\\W+", ""));
        if (toTemp) {
            build.append(".temp");
        }
        // The suffix comes after .temp, so the toTemp true and toTemp false names for the same
        // input differ only by that marker in the middle.
        build.append(cacheEntry.suffix);
        return build.toString();
    }

    /**
     * Serves addServiceFilter, removeServiceFilter and refresh against a target cast to
     * FilterService. Only refresh and unknown names produce a reply. Add
     * and remove write nothing and do not finish the transport.
     */
    private boolean handleFilterRequest(BaseAnimatableValue input, BaseAnimatableValue output, MessageHeader argHeader) throws ServiceException {
        int sequenceId;
        boolean success;
        Map<String, String> filterParams = null;
        ServiceListener changeListener = null;
        MessageHeader header;
        // A caller that has already read the message header can pass it in so it is not read
        // twice; with null the header is read here. Every caller in this class passes null.
        if (argHeader == null) {
            header = input.readValue();
        } else {
            header = argHeader;
        }
        // The header is read before the try, so a MalformedMessageException raised while reading
        // the header itself is not turned into a reply by this method and propagates instead.
        sequenceId = header.sequenceId;
        try {
            // Each branch consumes the whole argument struct, up to skipObject, before it calls
            // the target, so the target only ever runs with fully decoded arguments.
            if (header.name.equals("addServiceFilter")) {
                input.readStructBegin();
                // Field loop: each pass reads one FieldHeader, stops on type 0, decodes the ids it
                // knows when they have the expected type, hands any other field to
                // ProtocolUtil.skipField, and calls skipValue once per field. Wire order does not
                // matter, and a repeated id overwrites the earlier value.
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    switch (fieldHeader.id) {
                        case 1:
                            // Field 1 is accepted only as type 13 and is read as mapHeader.size
                            // string pairs; a later duplicate key replaces an earlier one in the
                            // HashMap. A field 1 of any other type is skipped and filterParams
                            // stays null.
                            if (fieldHeader.type == 13) {
                                MapHeader mapHeader = input.readToken();
                                filterParams = new HashMap<String, String>();
                                for (int i = 0; i < mapHeader.size; i++) {
                                    String key = input.readString();
                                    String value = input.readString();
                                    filterParams.put(key, value);
                                }
                                // skipToken pairs with readToken and runs after the entries even
                                // when the map size is 0.
                                input.skipToken();
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        case 2:
                            // Field 2 carries the listener as a type 12 struct that
                            // ServiceListener reads itself; when it is absent or mistyped, null is
                            // passed to the target.
                            if (fieldHeader.type == 12) {
                                changeListener = new ServiceListener();
                                changeListener.read(input);
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        default:
                            ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                            break;
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                ((FilterService) target).addServiceFilter(filterParams, changeListener);
                success = true;
            } else if (header.name.equals("removeServiceFilter")) {
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    switch (fieldHeader.id) {
                        case 1:
                            // Same decoding as addServiceFilter: field 1 is the string map and
                            // field 2 the listener, each left null when absent or sent with
                            // another type.
                            if (fieldHeader.type == 13) {
                                MapHeader mapHeader = input.readToken();
                                filterParams = new HashMap<String, String>();
                                for (int i = 0; i < mapHeader.size; i++) {
                                    String key = input.readString();
                                    String value = input.readString();
                                    filterParams.put(key, value);
                                }
                                input.skipToken();
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        case 2:
                            if (fieldHeader.type == 12) {
                                changeListener = new ServiceListener();
                                changeListener.read(input);
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        default:
                            ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                            break;
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                // Unlike add, remove checks its inputs: a null target fails requireNonNull, and a
                // missing or mistyped field 1 raises IllegalArgumentException. Neither is a
                // MalformedMessageException, so both leave the method with no reply written. The
                // map is wrapped in a FilterMatcher before the call.
                FilterService handler = (FilterService) this.target;
                Objects.requireNonNull(handler);
                if (filterParams == null) {
                    throw new IllegalArgumentException("filter cannot be null.");
                }
                handler.removeServiceFilter(new FilterMatcher(filterParams), changeListener);
                success = true;
            } else {
                // refresh is the only filter call that answers. The boolean the target returns
                // becomes the single result field of a refresh_result struct, sent with message
                // type 2 and the request's sequenceId.
                if (header.name.equals("refresh")) {
                    input.readStructBegin();
                    while (true) {
                        FieldHeader fieldHeader = input.readNumberToken();
                        if (fieldHeader.type == 0) {
                            break;
                        }
                        switch (fieldHeader.id) {
                            case 1:
                                // Field decoding for refresh is identical to add and remove, so
                                // the same map and listener rules apply.
                                if (fieldHeader.type == 13) {
                                    MapHeader mapHeader = input.readToken();
                                    filterParams = new HashMap<String, String>();
                                    for (int i2 = 0; i2 < mapHeader.size; i2++) {
                                        String key = input.readString();
                                        String value = input.readString();
                                        filterParams.put(key, value);
                                    }
                                    input.skipToken();
                                    break;
                                } else {
                                    ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                    break;
                                }
                            case 2:
                                if (fieldHeader.type == 12) {
                                    changeListener = new ServiceListener();
                                    changeListener.read(input);
                                    break;
                                } else {
                                    ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                    break;
                                }
                            default:
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                        }
                        input.skipValue();
                    }
                    input.readStructEnd();
                    input.skipObject();
                    // callSuccess is never changed, so the result field is always written, even
                    // when returnVal is false.
                    boolean callSuccess = true;
                    boolean returnVal = ((FilterService) target).refresh(filterParams, changeListener);
                    // Reply framing used by every answering branch in this class: writeValue with
                    // the method name, type 2 and the sequenceId, then writeDate with a
                    // name_result struct, then an optional field between writeSource and
                    // beginObject, then endObject, flush and endDocument in that order.
                    output.writeValue(new MessageHeader("refresh", (byte) 2, sequenceId));
                    output.writeDate(new StructHeader("refresh_result", 1));
                    if (callSuccess) {
                        output.writeSource(RefreshResultFields.RESULT_FIELD);
                        output.writeBoolean(returnVal);
                        output.beginObject();
                    }
                    output.endObject();
                    output.flush();
                    output.endDocument();
                } else {
                    // Unknown names: the argument struct is skipped as type 12 without being
                    // decoded, and an ApplicationException with code 1 naming the method goes back
                    // as a type 3 reply. Returning true here means the input was handled, not that
                    // the method exists.
                    ProtocolUtil.skipField(input, (byte) 12, Integer.MAX_VALUE);
                    input.skipObject();
                    ApplicationException error = new ApplicationException(1, "Invalid method name: '" + header.name + "'");
                    output.writeValue(new MessageHeader(header.name, (byte) 3, header.sequenceId));
                    error.write(output);
                    output.endDocument();
                }
                // Only refresh and unknown names reach this point and the finish call after it;
                // add and remove return without finishing the transport.
                success = true;
                ((Transport) output.transport).finish();
            }
        } catch (MalformedMessageException e) {
            // Converts a MalformedMessageException into a code 7 exception reply with the request's
            // name and sequenceId, then finishes the transport. This is the only false return.
            input.skipObject();
            ApplicationException error = new ApplicationException(7, e.getMessage());
            output.writeValue(new MessageHeader(header.name, (byte) 3, sequenceId));
            error.write(output);
            output.endDocument();
            ((Transport) output.transport).finish();
            return false;
        }
        return success;
    }

    /**
     * Serves calls against an ExplorerRegistry target. Each recognized name reads its arguments,
     * calls one registry method and writes a type 2 reply: calls with a value put it in a single
     * field of name_result, and calls without one write a prebuilt empty result object. Unknown
     * names get a code 1 exception reply and malformed input a code 7 one. Any other exception,
     * including one thrown by the registry, propagates with no reply written and
     * getReader().finish() not called.
     */
    private boolean handleServiceRequest(BaseAnimatableValue input, BaseAnimatableValue output, MessageHeader argHeader) throws ServiceException {
        int sequenceId;
        // These locals are argument slots shared by the branches. Only one branch runs per call,
        // and a field absent from the request leaves its slot at null, 0 or false, which is what
        // the registry then receives.
        int i = 0;
        ServiceDescription sInfo = null;
        ArrayList<String> arrayList = null;
        ServiceListener result = null;
        List<ServiceDescription> sList = null;
        List<String> slist = null;
        DeviceInfo device = null;
        boolean flag = false;
        List<DeviceInfo> devices = null;
        ServiceDescription sParam2 = null;
        String idParam = null;
        MessageHeader header;
        // As in handleFilterRequest, the header comes from the argument when given and is read
        // before the try, so a malformed header is not answered here.
        if (argHeader == null) {
            header = input.readValue();
        } else {
            header = argHeader;
        }
        sequenceId = header.sequenceId;
        try {
            // registerService: field 1 is a ServiceDescription struct and field 2 a list of
            // strings; either may be missing and arrive at the registry as null.
            if (header.name.equals("registerService")) {
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    switch (fieldHeader.id) {
                        case 1:
                            if (fieldHeader.type == 12) {
                                sInfo = new ServiceDescription();
                                sInfo.read(input);
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        case 2:
                            if (fieldHeader.type == 15) {
                                // A type 15 field opens with a ListHeader whose size says how many
                                // strings follow, and skipNumber pairs with readNumber after the
                                // elements. A size of 0 yields an empty list, not null.
                                ListHeader listHeader = input.readNumber();
                                arrayList = new ArrayList<String>();
                                for (int i2 = 0; i2 < listHeader.size; i2++) {
                                    arrayList.add(input.readString());
                                }
                                input.skipNumber();
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        default:
                            ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                            break;
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                // The registry may return null, in which case the reply carries an empty
                // registerService_result with no result field.
                ServiceDescription registerService = ((ExplorerRegistry) target).registerService(sInfo, arrayList);
                output.writeValue(new MessageHeader("registerService", (byte) 2, sequenceId));
                output.writeDate(new StructHeader("registerService_result", 1));
                if (registerService != null) {
                    output.writeSource(AckSuccessResult.RESULT_FIELD);
                    registerService.write(output);
                    output.beginObject();
                }
                output.endObject();
                output.flush();
                output.endDocument();
            } else if (header.name.equals("deregisterService")) {
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    // deregisterService decodes only field 1 as type 12; every other field,
                    // including a field 1 of another type, is skipped and sInfo stays null.
                    if (fieldHeader.id != 1 || fieldHeader.type != 12) {
                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                    } else {
                        sInfo = new ServiceDescription();
                        sInfo.read(input);
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                // The empty result object is built before the registry call and written after it.
                // Every call without a return value follows this pattern, each using its own
                // ServiceResult, ServiceArgsCodec or ServiceResultCodec kind.
                ServiceResult serviceResult = new ServiceResult(4);
                ((ExplorerRegistry) target).deregisterService(sInfo);
                output.writeValue(new MessageHeader("deregisterService", (byte) 2, sequenceId));
                serviceResult.write(output);
                output.endDocument();
            } else if (header.name.equals("registerCallback")) {
                input.readStructBegin();
                String sParam3 = null;
                String sParam4 = null;
                // Numeric arguments default to 0 when missing or mistyped: fields 3 and 5 must be
                // type 8 and are read with readInt, and field 4 must be type 6 and is read with
                // readShort. A field 3 sent as type 11, for example, is skipped and onReady stays
                // 0.
                int onReady = 0;
                short manual = 0;
                int onChange = 0;
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    switch (fieldHeader.id) {
                        case 1:
                            if (fieldHeader.type == 11) {
                                sParam3 = input.readString();
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        case 2:
                            if (fieldHeader.type == 11) {
                                sParam4 = input.readString();
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        case 3:
                            if (fieldHeader.type == 8) {
                                onReady = input.readInt();
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        case 4:
                            if (fieldHeader.type == 6) {
                                manual = input.readShort();
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        case 5:
                            if (fieldHeader.type == 8) {
                                onChange = input.readInt();
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        default:
                            ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                            break;
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                // The five decoded values go to addListener in field-id order 1 to 5, and the
                // returned ServiceListener becomes the reply field when it is not null.
                ServiceListener result2 = ((ExplorerRegistry) target).addListener(sParam3, sParam4, onReady, manual, onChange);
                output.writeValue(new MessageHeader("registerCallback", (byte) 2, sequenceId));
                output.writeDate(new StructHeader("registerCallback_result", 1));
                if (result2 != null) {
                    output.writeSource(ServiceSuccessResult.RESULT_FIELD);
                    result2.write(output);
                    output.beginObject();
                }
                output.endObject();
                output.flush();
                output.endDocument();
            } else if (header.name.equals("deregisterCallback")) {
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    // deregisterCallback reuses the result slot for its listener, so a missing
                    // field 1 passes null to the registry.
                    if (fieldHeader.id != 1 || fieldHeader.type != 12) {
                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                    } else {
                        result = new ServiceListener();
                        result.read(input);
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                ServiceArgsCodec serviceArgsCodec = new ServiceArgsCodec(3);
                ((ExplorerRegistry) target).deregisterCallback(result);
                output.writeValue(new MessageHeader("deregisterCallback", (byte) 2, sequenceId));
                serviceArgsCodec.write(output);
                output.endDocument();
            } else if (header.name.equals("getLocalRegisteredServices")) {
                // getLocalRegisteredServices takes no arguments, so the argument struct is read
                // into a throwaway ServiceArgsCodec only to move the input past it.
                new ServiceArgsCodec(5).read(input);
                input.skipObject();
                sList = ((ExplorerRegistry) target).listServices();
                output.writeValue(new MessageHeader("getLocalRegisteredServices", (byte) 2, sequenceId));
                output.writeDate(new StructHeader("getLocalRegisteredServices_result", 1));
                if (sList != null) {
                    output.writeSource(ServicesResultFields.RESULT_FIELD);
                    // A list result is written as a ListHeader with element type 12 and a count
                    // taken from sList.size(), then each element, then beginArray. An empty list
                    // still writes a header with size 0, while a null list writes no field at all.
                    output.writeNumber(new ListHeader((byte) 12, sList.size(), 0));
                    for (ServiceDescription item : sList) {
                        item.write(output);
                    }
                    output.beginArray();
                    output.beginObject();
                }
                output.endObject();
                output.flush();
                output.endDocument();
            } else if (header.name.equals("search")) {
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    switch (fieldHeader.id) {
                        case 1:
                            if (fieldHeader.type == 12) {
                                sInfo = new ServiceDescription();
                                sInfo.read(input);
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        case 2:
                            if (fieldHeader.type == 15) {
                                ListHeader listHeader = input.readNumber();
                                slist = new ArrayList<String>();
                                for (int i3 = 0; i3 < listHeader.size; i3++) {
                                    slist.add(input.readString());
                                }
                                input.skipNumber();
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        default:
                            ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                            break;
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                ServiceResultCodec serviceResultCodec = new ServiceResultCodec(6);
                ((ExplorerRegistry) target).updateServices(sInfo, slist);
                output.writeValue(new MessageHeader("search", (byte) 2, sequenceId));
                serviceResultCodec.write(output);
                output.endDocument();
            } else if (header.name.equals("searchAll")) {
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    switch (fieldHeader.id) {
                        case 1:
                            if (fieldHeader.type == 12) {
                                sInfo = new ServiceDescription();
                                sInfo.read(input);
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        case 2:
                            if (fieldHeader.type == 15) {
                                ListHeader listHeader = input.readNumber();
                                slist = new ArrayList<String>();
                                for (int i4 = 0; i4 < listHeader.size; i4++) {
                                    slist.add(input.readString());
                                }
                                input.skipNumber();
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        case 3:
                            if (fieldHeader.type == 2) {
                                flag = input.readBoolean();
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        default:
                            ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                            break;
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                ServiceArgsCodec serviceArgsCodec2 = new ServiceArgsCodec(6);
                ((ExplorerRegistry) target).searchAll(sInfo, slist, flag);
                output.writeValue(new MessageHeader("searchAll", (byte) 2, sequenceId));
                serviceArgsCodec2.write(output);
                output.endDocument();
            } else if (header.name.equals("cancelSearch")) {
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    if (fieldHeader.id != 1 || fieldHeader.type != 15) {
                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                    } else {
                        ListHeader listHeader = input.readNumber();
                        slist = new ArrayList<String>();
                        for (int i5 = 0; i5 < listHeader.size; i5++) {
                            slist.add(input.readString());
                        }
                        input.skipNumber();
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                ServiceArgsCodec serviceArgsCodec3 = new ServiceArgsCodec(2);
                ((ExplorerRegistry) target).clearExplorers(slist);
                output.writeValue(new MessageHeader("cancelSearch", (byte) 2, sequenceId));
                serviceArgsCodec3.write(output);
                output.endDocument();
            } else if (header.name.equals("addRegistrarListener")) {
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    if (fieldHeader.id != 1 || fieldHeader.type != 12) {
                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                    } else {
                        result = new ServiceListener();
                        result.read(input);
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                ServiceResult serviceResult2 = new ServiceResult(2);
                ((ExplorerRegistry) target).addRegistrarListener(result);
                output.writeValue(new MessageHeader("addRegistrarListener", (byte) 2, sequenceId));
                serviceResult2.write(output);
                output.endDocument();
            } else if (header.name.equals("removeRegistrarListener")) {
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    if (fieldHeader.id != 1 || fieldHeader.type != 12) {
                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                    } else {
                        result = new ServiceListener();
                        result.read(input);
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                ServiceResult serviceResult3 = new ServiceResult(6);
                ((ExplorerRegistry) target).removeRegistrarListener(result);
                output.writeValue(new MessageHeader("removeRegistrarListener", (byte) 2, sequenceId));
                serviceResult3.write(output);
                output.endDocument();
            } else if (header.name.equals("getKnownDevices")) {
                // getKnownDevices reads an optional SearchCriteria from field 1 and returns the
                // matching DeviceInfo list, written with element type 12.
                SearchCriteria deviceFilter = null;
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    if (fieldHeader.id != 1 || fieldHeader.type != 12) {
                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                    } else {
                        deviceFilter = new SearchCriteria();
                        deviceFilter.read(input);
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                List<DeviceInfo> devices2 = ((ExplorerRegistry) target).findDevicesBySearch(deviceFilter);
                output.writeValue(new MessageHeader("getKnownDevices", (byte) 2, sequenceId));
                output.writeDate(new StructHeader("getKnownDevices_result", 1));
                if (devices2 != null) {
                    output.writeSource(DevicesResultFields.RESULT_FIELD);
                    output.writeNumber(new ListHeader((byte) 12, devices2.size(), 0));
                    for (DeviceInfo item2 : devices2) {
                        item2.write(output);
                    }
                    output.beginArray();
                    output.beginObject();
                }
                output.endObject();
                output.flush();
                output.endDocument();
            } else if (header.name.equals("verifyConnectivity")) {
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    if (fieldHeader.id != 1 || fieldHeader.type != 15) {
                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                    } else {
                        ListHeader listHeader = input.readNumber();
                        devices = new ArrayList<DeviceInfo>();
                        for (int i6 = 0; i6 < listHeader.size; i6++) {
                            DeviceInfo result5 = new DeviceInfo();
                            result5.read(input);
                            devices.add(result5);
                        }
                        input.skipNumber();
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                ServiceArgsCodec serviceArgsCodec4 = new ServiceArgsCodec(7);
                ((ExplorerRegistry) target).setDevices(devices);
                output.writeValue(new MessageHeader("verifyConnectivity", (byte) 2, sequenceId));
                serviceArgsCodec4.write(output);
                output.endDocument();
            } else if (header.name.equals("getFilteredServices")) {
                SearchCriteria deviceFilter2 = null;
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    if (fieldHeader.id != 1 || fieldHeader.type != 12) {
                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                    } else {
                        deviceFilter2 = new SearchCriteria();
                        deviceFilter2.read(input);
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                List<ServiceDescription> sList2 = ((ExplorerRegistry) target).findDevices(deviceFilter2);
                output.writeValue(new MessageHeader("getFilteredServices", (byte) 2, sequenceId));
                output.writeDate(new StructHeader("getFilteredServices_result", 1));
                if (sList2 != null) {
                    output.writeSource(FilteredServicesResultFields.RESULT_FIELD);
                    output.writeNumber(new ListHeader((byte) 12, sList2.size(), 0));
                    for (ServiceDescription item3 : sList2) {
                        item3.write(output);
                    }
                    output.beginArray();
                    output.beginObject();
                }
                output.endObject();
                output.flush();
                output.endDocument();
            } else if (header.name.equals("getAllServices")) {
                // getAllServices has no arguments and returns the registry's DeviceServices list
                // with the usual list framing.
                new ServiceArgsCodec(4).read(input);
                input.skipObject();
                List<DeviceServices> fieldsList = ((ExplorerRegistry) target).getDeviceServicesList();
                output.writeValue(new MessageHeader("getAllServices", (byte) 2, sequenceId));
                output.writeDate(new StructHeader("getAllServices_result", 1));
                if (fieldsList != null) {
                    output.writeSource(ServicesListResultFields.RESULT_FIELD);
                    output.writeNumber(new ListHeader((byte) 12, fieldsList.size(), 0));
                    for (DeviceServices item4 : fieldsList) {
                        item4.write(output);
                    }
                    output.beginArray();
                    output.beginObject();
                }
                output.endObject();
                output.flush();
                output.endDocument();
            } else if (header.name.equals("getServicesByDevice")) {
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    if (fieldHeader.id != 1 || fieldHeader.type != 12) {
                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                    } else {
                        device = new DeviceInfo();
                        device.read(input);
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                List<ServiceDescription> sList3 = ((ExplorerRegistry) target).getServicesOfDevice(device);
                output.writeValue(new MessageHeader("getServicesByDevice", (byte) 2, sequenceId));
                output.writeDate(new StructHeader("getServicesByDevice_result", 1));
                if (sList3 != null) {
                    output.writeSource(DevicesByServiceResultFields.RESULT_FIELD);
                    output.writeNumber(new ListHeader((byte) 12, sList3.size(), 0));
                    for (ServiceDescription item5 : sList3) {
                        item5.write(output);
                    }
                    output.beginArray();
                    output.beginObject();
                }
                output.endObject();
                output.flush();
                output.endDocument();
            } else if (header.name.equals("getDevice")) {
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    if (fieldHeader.id != 1 || fieldHeader.type != 11) {
                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                    } else {
                        idParam = input.readString();
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                DeviceInfo result6 = ((ExplorerRegistry) target).getDevice(idParam);
                output.writeValue(new MessageHeader("getDevice", (byte) 2, sequenceId));
                output.writeDate(new StructHeader("getDevice_result", 1));
                if (result6 != null) {
                    output.writeSource(DeviceResultFields.RESULT_FIELD);
                    result6.write(output);
                    output.beginObject();
                }
                output.endObject();
                output.flush();
                output.endDocument();
            } else if (header.name.equals("getDevicesAndAllExplorerRoutes")) {
                // getDevicesAndAllExplorerRoutes has no arguments; its empty argument struct is
                // consumed through a ServiceResult rather than a ServiceArgsCodec, and every
                // device the registry returns is listed.
                new ServiceResult(5).read(input);
                input.skipObject();
                List<DeviceInfo> deviceList = ((ExplorerRegistry) target).getAllDevices();
                output.writeValue(new MessageHeader("getDevicesAndAllExplorerRoutes", (byte) 2, sequenceId));
                output.writeDate(new StructHeader("getDevicesAndAllExplorerRoutes_result", 1));
                if (deviceList != null) {
                    output.writeSource(DevicesAndRoutesResultFields.RESULT_FIELD);
                    output.writeNumber(new ListHeader((byte) 12, deviceList.size(), 0));
                    for (DeviceInfo item6 : deviceList) {
                        item6.write(output);
                    }
                    output.beginArray();
                    output.beginObject();
                }
                output.endObject();
                output.flush();
                output.endDocument();
            } else if (header.name.equals("getConnectionInfo")) {
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    if (fieldHeader.id != 1 || fieldHeader.type != 11) {
                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                    } else {
                        idParam = input.readString();
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                // getConnectionInfo and getConnectionInfo2 differ only in the registry method:
                // getExplorerById here and getExplorer in the next branch.
                Explorer result7 = ((ExplorerRegistry) target).getExplorerById(idParam);
                output.writeValue(new MessageHeader("getConnectionInfo", (byte) 2, sequenceId));
                output.writeDate(new StructHeader("getConnectionInfo_result", 1));
                if (result7 != null) {
                    output.writeSource(ConnectionInfoResultFields.RESULT_FIELD);
                    result7.write(output);
                    output.beginObject();
                }
                output.endObject();
                output.flush();
                output.endDocument();
            } else if (header.name.equals("getConnectionInfo2")) {
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    if (fieldHeader.id != 1 || fieldHeader.type != 11) {
                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                    } else {
                        idParam = input.readString();
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                Explorer result8 = ((ExplorerRegistry) target).getExplorer(idParam);
                output.writeValue(new MessageHeader("getConnectionInfo2", (byte) 2, sequenceId));
                output.writeDate(new StructHeader("getConnectionInfo2_result", 1));
                if (result8 != null) {
                    output.writeSource(ConnectionInfo2ResultFields.RESULT_FIELD);
                    result8.write(output);
                    output.beginObject();
                }
                output.endObject();
                output.flush();
                output.endDocument();
            } else if (header.name.equals("clearDiscoveredCache")) {
                new ServiceResultCodec(2).read(input);
                input.skipObject();
                ServiceResult serviceResult4 = new ServiceResult(3);
                ((ExplorerRegistry) target).reset();
                output.writeValue(new MessageHeader("clearDiscoveredCache", (byte) 2, sequenceId));
                serviceResult4.write(output);
                output.endDocument();
            } else if (header.name.equals("getAvailableExplorers")) {
                new ServiceResultCodec(4).read(input);
                input.skipObject();
                List<String> explorerIds = ((ExplorerRegistry) target).getExplorerIds();
                output.writeValue(new MessageHeader("getAvailableExplorers", (byte) 2, sequenceId));
                output.writeDate(new StructHeader("getAvailableExplorers_result", 1));
                if (explorerIds != null) {
                    output.writeSource(AvailableExplorersResultFields.RESULT_FIELD);
                    // Explorer ids are plain strings, so the list header uses element type 11 and
                    // each id is written with writeString instead of a struct write.
                    output.writeNumber(new ListHeader((byte) 11, explorerIds.size(), 0));
                    for (String item7 : explorerIds) {
                        output.writeString(item7);
                    }
                    output.beginArray();
                    output.beginObject();
                }
                output.endObject();
                output.flush();
                output.endDocument();
            } else if (header.name.equals("setDiscoverable")) {
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    switch (fieldHeader.id) {
                        case 1:
                            if (fieldHeader.type == 2) {
                                flag = input.readBoolean();
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        case 2:
                            if (fieldHeader.type == 8) {
                                i = input.readInt();
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        case 3:
                            if (fieldHeader.type == 15) {
                                ListHeader listHeader = input.readNumber();
                                slist = new ArrayList<String>();
                                for (int i7 = 0; i7 < listHeader.size; i7++) {
                                    slist.add(input.readString());
                                }
                                input.skipNumber();
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        default:
                            ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                            break;
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                ServiceResult serviceResult5 = new ServiceResult(7);
                ((ExplorerRegistry) target).configureDiscovery(flag, i, slist);
                output.writeValue(new MessageHeader("setDiscoverable", (byte) 2, sequenceId));
                serviceResult5.write(output);
                output.endDocument();
            } else if (header.name.equals("registerDataExporter")) {
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    switch (fieldHeader.id) {
                        case 1:
                            if (fieldHeader.type == 12) {
                                sParam2 = new ServiceDescription();
                                sParam2.read(input);
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        case 2:
                            if (fieldHeader.type == 15) {
                                ListHeader listHeader = input.readNumber();
                                slist = new ArrayList<String>();
                                for (int i8 = 0; i8 < listHeader.size; i8++) {
                                    slist.add(input.readString());
                                }
                                input.skipNumber();
                                break;
                            } else {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                break;
                            }
                        default:
                            ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                            break;
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                ServiceResultCodec serviceResultCodec5 = new ServiceResultCodec(5);
                ((ExplorerRegistry) target).updateServiceMapping(sParam2, slist);
                output.writeValue(new MessageHeader("registerDataExporter", (byte) 2, sequenceId));
                serviceResultCodec5.write(output);
                output.endDocument();
            } else if (header.name.equals("deregisterDataExporter")) {
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    if (fieldHeader.id != 1 || fieldHeader.type != 12) {
                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                    } else {
                        sParam2 = new ServiceDescription();
                        sParam2.read(input);
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                ServiceResultCodec serviceResultCodec3 = new ServiceResultCodec(3);
                ((ExplorerRegistry) target).unregisterService(sParam2);
                output.writeValue(new MessageHeader("deregisterDataExporter", (byte) 2, sequenceId));
                serviceResultCodec3.write(output);
                output.endDocument();
            } else if (header.name.equals("whisperlinkConsumerInit")) {
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    if (fieldHeader.id != 1 || fieldHeader.type != 11) {
                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                    } else {
                        idParam = input.readString();
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                ServiceResultCodec serviceResultCodec7 = new ServiceResultCodec(7);
                ((ExplorerRegistry) target).removeExplorer(idParam);
                output.writeValue(new MessageHeader("whisperlinkConsumerInit", (byte) 2, sequenceId));
                serviceResultCodec7.write(output);
                output.endDocument();
            } else if (header.name.equals("getAppId")) {
                input.readStructBegin();
                while (true) {
                    FieldHeader fieldHeader = input.readNumberToken();
                    if (fieldHeader.type == 0) {
                        break;
                    }
                    if (fieldHeader.id != 1 || fieldHeader.type != 11) {
                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                    } else {
                        idParam = input.readString();
                    }
                    input.skipValue();
                }
                input.readStructEnd();
                input.skipObject();
                // getAppId returns the registry's getPrimaryExplorer result as a single string
                // field, or an empty result struct when it is null.
                String result9 = ((ExplorerRegistry) target).getPrimaryExplorer(idParam);
                output.writeValue(new MessageHeader("getAppId", (byte) 2, sequenceId));
                output.writeDate(new StructHeader("getAppId_result", 1));
                if (result9 != null) {
                    output.writeSource(AppIdResultFields.RESULT_FIELD);
                    output.writeString(result9);
                    output.beginObject();
                }
                output.endObject();
                output.flush();
                output.endDocument();
            } else {
                // Unknown names skip the argument struct with skipFieldType rather than skipField,
                // then send a code 1 exception reply; the method still returns true.
                ProtocolUtil.skipFieldType(input, (byte) 12);
                input.skipObject();
                ApplicationException error = new ApplicationException(1, "Invalid method name: '" + header.name + "'");
                output.writeValue(new MessageHeader(header.name, (byte) 3, header.sequenceId));
                error.write(output);
                output.endDocument();
            }
            // Every branch that does not throw, unknown names included, ends with
            // getReader().finish() before returning true; the malformed-input path below does the
            // same.
            output.getReader().finish();
            return true;
        } catch (MalformedMessageException e) {
            // A MalformedMessageException becomes a code 7 reply under the request's name and
            // sequenceId, and the method returns false.
            input.skipObject();
            ApplicationException error = new ApplicationException(7, e.getMessage());
            output.writeValue(new MessageHeader(header.name, (byte) 3, sequenceId));
            error.write(output);
            output.endDocument();
            output.getReader().finish();
            return false;
        }
    }

    /**
     * Entry point for request processing: kinds 8, 9 and 7 go to the filter, service and device
     * handlers with no pre-read header, and every other kind treats target as a StatusListener
     * that answers only onStatusChanged.
     */
    @Override
    public boolean handleInvocation(BaseAnimatableValue input, BaseAnimatableValue output) throws ServiceException {
        String statusParam = null;
        switch (this.kind) {
            case 8:
                return handleFilterRequest(input, output, null);
            case 9:
                return handleServiceRequest(input, output, null);
            case 7:
                return handleDeviceRequest(input, output, null);
            // onStatusChanged is one-way: on success no reply is written and the transport is not
            // finished, and the method returns true.
            default: {
                boolean success;
                long userParam = 0;
                StatusDetails detailsParam = null;
                MessageHeader header = input.readValue();
                // The header and sequenceId are taken before the try, so the malformed-input reply
                // can echo them, and a failure while reading the header itself is not caught here.
                int sequenceId = header.sequenceId;
                try {
                    // The arguments are a type 11 status string in field 1, a StatusDetails struct
                    // in field 2 and a type 10 value in field 3 read as a long; missing ones
                    // arrive as null, null and 0.
                    if (header.name.equals("onStatusChanged")) {
                        input.readStructBegin();
                        while (true) {
                            FieldHeader fieldHeader = input.readNumberToken();
                            if (fieldHeader.type == 0) {
                                break;
                            }
                            switch (fieldHeader.id) {
                                case 1:
                                    if (fieldHeader.type == 11) {
                                        statusParam = input.readString();
                                        break;
                                    } else {
                                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                        break;
                                    }
                                case 2:
                                    if (fieldHeader.type == 12) {
                                        detailsParam = new StatusDetails();
                                        detailsParam.read(input);
                                        break;
                                    } else {
                                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                        break;
                                    }
                                case 3:
                                    // Field 3 is read as a long only when its type is 10; any
                                    // other type is skipped and userParam stays 0.
                                    if (fieldHeader.type == 10) {
                                        userParam = input.readLong();
                                        break;
                                    } else {
                                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                        break;
                                    }
                                default:
                                    ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                    break;
                            }
                            input.skipValue();
                        }
                        input.readStructEnd();
                        input.skipObject();
                        ((StatusListener) this.target).onStatusChanged(statusParam, detailsParam, userParam);
                        success = true;
                    } else {
                        // Any other name: the arguments are skipped as a type 12 struct, a code 1
                        // exception reply is sent under the same sequenceId, and the transport is
                        // finished.
                        ProtocolUtil.skipField(input, (byte) 12, Integer.MAX_VALUE);
                        input.skipObject();
                        ApplicationException error = new ApplicationException(1, "Invalid method name: '" + header.name + "'");
                        output.writeValue(new MessageHeader(header.name, (byte) 3, header.sequenceId));
                        error.write(output);
                        output.endDocument();
                        success = true;
                        ((Transport) output.transport).finish();
                    }
                    return success;
                } catch (MalformedMessageException e) {
                    // Reached when reading or the call throws MalformedMessageException. Its message goes
                    // back as a type 3 reply with code 7 under the request's sequenceId. This is
                    // the only path in this branch that returns false.
                    input.skipObject();
                    ApplicationException error = new ApplicationException(7, e.getMessage());
                    output.writeValue(new MessageHeader(header.name, (byte) 3, sequenceId));
                    error.write(output);
                    output.endDocument();
                    ((Transport) output.transport).finish();
                    return false;
                }
            }
        }
    }

    public File getNetworkCacheDir() {
        // Works only when target came from the ContextProvider constructor (kind 0) and holds a
        // NetworkCacheHolder. A null holder throws NullPointerException.
        NetworkCacheHolder holder = (NetworkCacheHolder) target;
        Objects.requireNonNull(holder);
        File networkCacheDir = new File(holder.context.getCacheDir(), "lottie_network_cache");
        // A plain file sitting at the directory's path is deleted first so that mkdirs can create
        // the directory there. The checks run on every call, so the directory is recreated if it
        // was removed between calls.
        if (networkCacheDir.isFile()) {
            networkCacheDir.delete();
        }
        if (!networkCacheDir.exists()) {
            networkCacheDir.mkdirs();
        }
        return networkCacheDir;
    }

    /**
     * Serves calls against a DeviceService2 target when kind is 7, with the same decode, call and
     * reply steps as handleServiceRequest but finishing through the output's Transport. Kind 8 is
     * delegated to handleFilterRequest and any other kind to handleServiceRequest. argHeader is
     * never used: the kind 7 branch always reads the header itself and both delegations pass null.
     */
    public boolean handleDeviceRequest(BaseAnimatableValue input, BaseAnimatableValue output, MessageHeader argHeader) throws ServiceException {
        switch (this.kind) {
            case 7:
                // Argument slots shared by the branches below; each call fills only the slots its
                // fields provide, and the rest keep these defaults.
                boolean userInfo = false;
                ServiceListener sParam2 = null;
                DeviceServices serviceTaskResult = null;
                ArrayList<ServiceDescription> sParam3 = null;
                String sParam4 = null;
                DeviceInfo deviceParam = null;
                MessageHeader messageHeader = input.readValue();
                int sequenceId = messageHeader.sequenceId;
                try {
                    if (messageHeader.name.equals("getFullDeviceInfo")) {
                        // getFullDeviceInfo takes no arguments; its result is written under
                        // SearchResultFields.RESULT_FIELD when it is not null.
                        new ServiceResultCodec(0).read(input);
                        input.skipObject();
                        DeviceInfo fullDeviceInfo = ((DeviceService2) this.target).getFullDeviceInfo();
                        output.writeValue(new MessageHeader("getFullDeviceInfo", (byte) 2, sequenceId));
                        output.writeDate(new StructHeader("getFullDeviceInfo_result", 1));
                        if (fullDeviceInfo != null) {
                            output.writeSource(SearchResultFields.RESULT_FIELD);
                            fullDeviceInfo.write(output);
                            output.beginObject();
                        }
                        output.endObject();
                        output.flush();
                        output.endDocument();
                    } else if (messageHeader.name.equals("registerUserListener")) {
                        input.readStructBegin();
                        while (true) {
                            FieldHeader fieldHeader = input.readNumberToken();
                            if (fieldHeader.type == 0) {
                                break;
                            }
                            switch (fieldHeader.id) {
                                case 1:
                                    if (fieldHeader.type == 12) {
                                        sParam2 = new ServiceListener();
                                        sParam2.read(input);
                                        break;
                                    } else {
                                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                        break;
                                    }
                                case 2:
                                    if (fieldHeader.type == 2) {
                                        userInfo = input.readBoolean();
                                        break;
                                    } else {
                                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                        break;
                                    }
                                default:
                                    ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                    break;
                            }
                            input.skipValue();
                        }
                        input.readStructEnd();
                        input.skipObject();
                        ServiceResult registerUserListener = new ServiceResult(1);
                        ((DeviceService2) this.target).registerUserListener(sParam2, userInfo);
                        output.writeValue(new MessageHeader("registerUserListener", (byte) 2, sequenceId));
                        registerUserListener.write(output);
                        output.endDocument();
                    } else if (messageHeader.name.equals("deregisterUserListener")) {
                        input.readStructBegin();
                        while (true) {
                            FieldHeader fieldHeader = input.readNumberToken();
                            if (fieldHeader.type == 0) {
                                break;
                            }
                            if (fieldHeader.id != 1 || fieldHeader.type != 12) {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                            } else {
                                sParam2 = new ServiceListener();
                                sParam2.read(input);
                            }
                            input.skipValue();
                        }
                        input.readStructEnd();
                        input.skipObject();
                        ServiceResult result = new ServiceResult(0);
                        ((DeviceService2) this.target).deregisterUserListener(sParam2);
                        output.writeValue(new MessageHeader("deregisterUserListener", (byte) 2, sequenceId));
                        result.write(output);
                        output.endDocument();
                    } else if (messageHeader.name.equals("getCurrentUserInfo")) {
                        input.readStructBegin();
                        while (true) {
                            FieldHeader fieldHeader = input.readNumberToken();
                            if (fieldHeader.type == 0) {
                                break;
                            }
                            if (fieldHeader.id != 1 || fieldHeader.type != 2) {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                            } else {
                                userInfo = input.readBoolean();
                            }
                            input.skipValue();
                        }
                        input.readStructEnd();
                        input.skipObject();
                        UserInfo userInfo3 = ((DeviceService2) this.target).getCurrentUserInfo(userInfo);
                        output.writeValue(new MessageHeader("getCurrentUserInfo", (byte) 2, sequenceId));
                        output.writeDate(new StructHeader("getCurrentUserInfo_result", 1));
                        if (userInfo3 != null) {
                            output.writeSource(GetCurrentUserInfoResultFields.RESULT_FIELD);
                            userInfo3.write(output);
                            output.beginObject();
                        }
                        output.endObject();
                        output.flush();
                        output.endDocument();
                    } else if (messageHeader.name.equals("getLocalService")) {
                        input.readStructBegin();
                        while (true) {
                            FieldHeader fieldHeader = input.readNumberToken();
                            if (fieldHeader.type == 0) {
                                break;
                            }
                            if (fieldHeader.id != 1 || fieldHeader.type != 11) {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                            } else {
                                sParam4 = input.readString();
                            }
                            input.skipValue();
                        }
                        input.readStructEnd();
                        input.skipObject();
                        ServiceDescription localService = ((DeviceService2) this.target).getLocalService(sParam4);
                        output.writeValue(new MessageHeader("getLocalService", (byte) 2, sequenceId));
                        output.writeDate(new StructHeader("getLocalService_result", 1));
                        if (localService != null) {
                            output.writeSource(LocalServiceResultFields.RESULT_FIELD);
                            localService.write(output);
                            output.beginObject();
                        }
                        output.endObject();
                        output.flush();
                        output.endDocument();
                    } else if (messageHeader.name.equals("getDeviceServices")) {
                        // getDeviceServices takes no arguments and returns the device's
                        // DeviceServices.
                        new ServiceArgsCodec(0).read(input);
                        input.skipObject();
                        DeviceServices deviceServices = ((DeviceService2) this.target).getDeviceServices();
                        output.writeValue(new MessageHeader("getDeviceServices", (byte) 2, sequenceId));
                        output.writeDate(new StructHeader("getDeviceServices_result", 1));
                        if (deviceServices != null) {
                            output.writeSource(DeviceServicesResultFields.RESULT_FIELD);
                            deviceServices.write(output);
                            output.beginObject();
                        }
                        output.endObject();
                        output.flush();
                        output.endDocument();
                    } else if (messageHeader.name.equals("exchangeDeviceServices")) {
                        input.readStructBegin();
                        while (true) {
                            FieldHeader fieldHeader = input.readNumberToken();
                            if (fieldHeader.type == 0) {
                                break;
                            }
                            switch (fieldHeader.id) {
                                case 1:
                                    if (fieldHeader.type == 12) {
                                        serviceTaskResult = new DeviceServices();
                                        serviceTaskResult.read(input);
                                        break;
                                    } else {
                                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                        break;
                                    }
                                case 2:
                                    if (fieldHeader.type == 11) {
                                        sParam4 = input.readString();
                                        break;
                                    } else {
                                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                        break;
                                    }
                                default:
                                    ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                    break;
                            }
                            input.skipValue();
                        }
                        input.readStructEnd();
                        input.skipObject();
                        DeviceServices excResult = ((DeviceService2) this.target).exchangeDeviceServices(serviceTaskResult, sParam4);
                        output.writeValue(new MessageHeader("exchangeDeviceServices", (byte) 2, sequenceId));
                        output.writeDate(new StructHeader("exchangeDeviceServices_result", 1));
                        if (excResult != null) {
                            output.writeSource(ExchangeDeviceServicesResultFields.RESULT_FIELD);
                            excResult.write(output);
                            output.beginObject();
                        }
                        output.endObject();
                        output.flush();
                        output.endDocument();
                    } else if (messageHeader.name.equals("getDeviceServicesBySid")) {
                        input.readStructBegin();
                        while (true) {
                            FieldHeader fieldHeader = input.readNumberToken();
                            if (fieldHeader.type == 0) {
                                break;
                            }
                            if (fieldHeader.id != 1 || fieldHeader.type != 11) {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                            } else {
                                sParam4 = input.readString();
                            }
                            input.skipValue();
                        }
                        input.readStructEnd();
                        input.skipObject();
                        DeviceServices deviceServicesBySid = ((DeviceService2) this.target).getDeviceServicesBySid(sParam4);
                        output.writeValue(new MessageHeader("getDeviceServicesBySid", (byte) 2, sequenceId));
                        output.writeDate(new StructHeader("getDeviceServicesBySid_result", 1));
                        if (deviceServicesBySid != null) {
                            output.writeSource(ServiceByIdResultFields.RESULT_FIELD);
                            deviceServicesBySid.write(output);
                            output.beginObject();
                        }
                        output.endObject();
                        output.flush();
                        output.endDocument();
                    } else if (messageHeader.name.equals("remoteServicesFound")) {
                        input.readStructBegin();
                        while (true) {
                            FieldHeader fieldHeader = input.readNumberToken();
                            if (fieldHeader.type == 0) {
                                break;
                            }
                            switch (fieldHeader.id) {
                                case 1:
                                    if (fieldHeader.type == 12) {
                                        deviceParam = new DeviceInfo();
                                        deviceParam.read(input);
                                        break;
                                    } else {
                                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                        break;
                                    }
                                case 2:
                                    if (fieldHeader.type == 15) {
                                        ListHeader listHeader = input.readNumber();
                                        sParam3 = new ArrayList<ServiceDescription>();
                                        // Each list element is read into a new ServiceDescription
                                        // before it is added, so no two list entries share an
                                        // object.
                                        for (int i = 0; i < listHeader.size; i++) {
                                            ServiceDescription result3 = new ServiceDescription();
                                            result3.read(input);
                                            sParam3.add(result3);
                                        }
                                        input.skipNumber();
                                        break;
                                    } else {
                                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                        break;
                                    }
                                case 3:
                                    if (fieldHeader.type == 11) {
                                        sParam4 = input.readString();
                                        break;
                                    } else {
                                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                        break;
                                    }
                                default:
                                    ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                    break;
                            }
                            input.skipValue();
                        }
                        input.readStructEnd();
                        input.skipObject();
                        ServiceArgsCodec excResult2 = new ServiceArgsCodec(1);
                        ((DeviceService2) this.target).remoteServicesFound(deviceParam, sParam3, sParam4);
                        output.writeValue(new MessageHeader("remoteServicesFound", (byte) 2, sequenceId));
                        excResult2.write(output);
                        output.endDocument();
                    } else if (messageHeader.name.equals("remoteServicesLost")) {
                        input.readStructBegin();
                        while (true) {
                            FieldHeader fieldHeader = input.readNumberToken();
                            if (fieldHeader.type == 0) {
                                break;
                            }
                            switch (fieldHeader.id) {
                                case 1:
                                    if (fieldHeader.type == 12) {
                                        deviceParam = new DeviceInfo();
                                        deviceParam.read(input);
                                        break;
                                    } else {
                                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                        break;
                                    }
                                case 2:
                                    if (fieldHeader.type == 15) {
                                        ListHeader listHeader = input.readNumber();
                                        sParam3 = new ArrayList<ServiceDescription>();
                                        for (int i = 0; i < listHeader.size; i++) {
                                            ServiceDescription result3 = new ServiceDescription();
                                            result3.read(input);
                                            sParam3.add(result3);
                                        }
                                        input.skipNumber();
                                        break;
                                    } else {
                                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                        break;
                                    }
                                case 3:
                                    if (fieldHeader.type == 11) {
                                        sParam4 = input.readString();
                                        break;
                                    } else {
                                        ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                        break;
                                    }
                                default:
                                    ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                                    break;
                            }
                            input.skipValue();
                        }
                        input.readStructEnd();
                        input.skipObject();
                        ServiceResultCodec excResult3 = new ServiceResultCodec(1);
                        ((DeviceService2) this.target).remoteServicesLost(deviceParam, sParam3, sParam4);
                        output.writeValue(new MessageHeader("remoteServicesLost", (byte) 2, sequenceId));
                        excResult3.write(output);
                        output.endDocument();
                    } else if (messageHeader.name.equals("getDataExporterFor")) {
                        input.readStructBegin();
                        while (true) {
                            FieldHeader fieldHeader = input.readNumberToken();
                            if (fieldHeader.type == 0) {
                                break;
                            }
                            if (fieldHeader.id != 1 || fieldHeader.type != 11) {
                                ProtocolUtil.skipField(input, fieldHeader.type, Integer.MAX_VALUE);
                            } else {
                                sParam4 = input.readString();
                            }
                            input.skipValue();
                        }
                        input.readStructEnd();
                        input.skipObject();
                        ServiceListener dataExporterFor = ((DeviceService2) this.target).getDataExporterFor(sParam4);
                        output.writeValue(new MessageHeader("getDataExporterFor", (byte) 2, sequenceId));
                        output.writeDate(new StructHeader("getDataExporterFor_result", 1));
                        if (dataExporterFor != null) {
                            output.writeSource(GetDataExporterForResultFields.RESULT_FIELD);
                            dataExporterFor.write(output);
                            output.beginObject();
                        }
                        output.endObject();
                        output.flush();
                        output.endDocument();
                    } else {
                        // Unknown names get a code 1 exception reply, and the transport is then
                        // finished below like every handled call.
                        ProtocolUtil.skipField(input, (byte) 12, Integer.MAX_VALUE);
                        input.skipObject();
                        ApplicationException error = new ApplicationException(1, "Invalid method name: '" + messageHeader.name + "'");
                        output.writeValue(new MessageHeader(messageHeader.name, (byte) 3, messageHeader.sequenceId));
                        error.write(output);
                        output.endDocument();
                    }
                    ((Transport) output.transport).finish();
                    return true;
                } catch (MalformedMessageException exception) {
                    // Code 7 exception reply for MalformedMessageException, after which the transport is
                    // finished and false is returned.
                    input.skipObject();
                    ApplicationException error = new ApplicationException(7, exception.getMessage());
                    output.writeValue(new MessageHeader(messageHeader.name, (byte) 3, sequenceId));
                    error.write(output);
                    output.endDocument();
                    ((Transport) output.transport).finish();
                    return false;
                }
            // Kind 8 and, through the default, every kind other than 7 and 8 are delegated with no
            // header. A kind 10 instance calling this method therefore reaches
            // handleServiceRequest, not the status-listener path of handleInvocation.
            case 8:
                return handleFilterRequest(input, output, null);
            default:
                return handleServiceRequest(input, output, null);
        }
    }

    // Short form below 128, otherwise a count byte followed by the big-endian value
    public void writeVarint32(int v) throws IOException {
        if (v < 128) {
            ((OutputStream) this.target).write(v);
            return;
        }
        // Bytes are filled from the end of a 5-byte buffer, low byte first, until no bits remain.
        // For v = 300 (0x012C): tmp[4] = 0x2C, tmp[3] = 0x01, i = 3, len = 2, and tmp[2] = 0x82,
        // so the three bytes 82 01 2C are written.
        byte[] tmp = new byte[5];
        int i = 5;
        do {
            i--;
            tmp[i] = (byte) v;
            v >>>= 8;
        } while (v != 0);
        int len = 5 - i;
        int i2 = i - 1;
        // The count byte holds len with the top bit set. len is at most 4, and the buffer has one
        // free slot in front of the value bytes for it.
        tmp[i2] = (byte) (len | 128);
        ((OutputStream) this.target).write(tmp, i2, len + 1);
    }

    /**
     * Returns how many bytes writeVarint32 writes for v: 1 below 128, otherwise one count byte
     * plus one per significant byte. For 300 the loop returns 3, and for 65536 (0x010000) it
     * returns 4.
     */
    public static int computeVarint32Size(int v) {
        if (v < 128) {
            return 1;
        }
        int ret = 2;
        while (true) {
            v >>>= 8;
            if (v == 0) {
                return ret;
            }
            ret++;
        }
    }

    /**
     * Total size of a length-prefixed field: the content size, the size of its length prefix from
     * computeVarint32Size, and one tag byte when has is true. For has true and size 300 this gives
     * 300 + 3 + 1 = 304, which is what writeByteArrayField writes.
     */
    public static int computeFieldSize(boolean has, int size) {
        int i;
        if (has) {
            i = 1;
        } else {
            i = 0;
        }
        return size + computeVarint32Size(size) + i;
    }

    /**
     * Size of the identifier writeTaggedVarint writes for a tag number: one byte below 31,
     * otherwise one leading byte plus one byte for each started group of seven bits. 31 gives 2,
     * 200 gives 3 and 16384 gives 4.
     */
    public static int computeTagLengthSize(int tagNumber) {
        if (tagNumber < 31) {
            return 1;
        }
        int ret = 2;
        while (true) {
            tagNumber >>>= 7;
            if (tagNumber == 0) {
                return ret;
            }
            ret++;
        }
    }

    /**
     * Factory for a kind 18 instance with an empty ByteArrayOutputStream target. The int
     * constructor declares checked reflection exceptions that kind 18 never triggers; rethrow lets
     * any Throwable escape without wrapping and without a throws clause.
     */
    public static ServiceCodec createDefault()  {
        try {
            return new ServiceCodec(18);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Throws x unchanged while the compiler sees only an unchecked T, which works through generic
     * erasure. The RuntimeException return type lets callers write throw rethrow(e), although the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

    /**
     * Copies the whole stream into a new temp-named file in the network cache directory and
     * returns that file. The file is closed before is, in nested finally blocks, even when reading
     * or writing throws; FileOutputStream overwrites an existing file of the same name.
     */
    public File writeCacheFile(String url, InputStream is, CacheEntry cacheEntry) throws IOException {
        String fileName = buildCacheFileName(url, cacheEntry, true);
        File cachedFile = new File(getNetworkCacheDir(), fileName);
        try {
            FileOutputStream output = new FileOutputStream(cachedFile);
            try {
                // Reads in 1024-byte chunks and writes exactly the count read, because the last
                // chunk is usually shorter. A read of -1 ends the copy and triggers the flush
                // before returning.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = is.read(buffer);
                    if (read != -1) {
                        output.write(buffer, 0, read);
                    } else {
                        output.flush();
                        return cachedFile;
                    }
                }
            } finally {
                output.close();
            }
        } finally {
            // is is closed even when creating the FileOutputStream fails, so the caller gives up
            // the stream on every path.
            is.close();
        }
    }

    /**
     * Returns the bytes written to a kind 18 buffer so far; later writes keep appending to the
     * same buffer.
     */
    public byte[] toByteArray2() {
        return ((ByteArrayOutputStream) target).toByteArray();
    }

    /**
     * Appends the key's encoded bytes to the kind 18 buffer and returns this for chaining. Any
     * exception, including the NullPointerException from a null encoding, is rethrown as a
     * RuntimeException with the original as cause.
     */
    public ServiceCodec writeEncoded(EncodedKey key) {
        try {
            ((ByteArrayOutputStream) this.target).write(key.getEncoded());
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Same wrapping as writeEncoded for a raw array. The try is needed because
     * OutputStream.write(byte[]) declares IOException, even on an in-memory buffer.
     */
    public ServiceCodec writeBytes(byte[] bytes) {
        try {
            ((ByteArrayOutputStream) this.target).write(bytes);
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Looks up a float in a kind 2 map of keys to inner maps of String to float[]. NaN marks each
     * miss: an absent key, an inner map that is null or lacks str, a null array, or an index not
     * below the array length. For an array of length 2, index 1 returns the second value and index
     * 2 returns NaN; index must be non-negative.
     */
    public float getFloatValue(Object key, String str, int index) {
        if (!((HashMap)target).containsKey(key)) {
            return Float.NaN;
        }
        HashMap hashMap = (HashMap)((HashMap)target).get(key);
        if (hashMap == null || !hashMap.containsKey(str)) {
            return Float.NaN;
        }
        float[] values = (float[])hashMap.get(str);
        if (values == null) {
            return Float.NaN;
        }
        if (values.length > index) {
            return values[index];
        }
        return Float.NaN;
    }

    /**
     * Appends v as four bytes, most significant first: 0x01020304 gives 01 02 03 04 and -1 gives
     * FF FF FF FF. Returns this for chaining.
     */
    public ServiceCodec writeInt32(int v) {
        ((ByteArrayOutputStream)target).write((byte)(v >>> 24));
        ((ByteArrayOutputStream)target).write((byte)(v >>> 16));
        ((ByteArrayOutputStream)target).write((byte)(v >>> 8));
        ((ByteArrayOutputStream)target).write((byte)v);
        return this;
    }

    /**
     * Writes only the low eight bits of value as one byte to the OutputStream target, so values
     * above 255 lose their high bits.
     */
    public void writeRawByte(int value) throws IOException {
        ((OutputStream) this.target).write(value);
    }

    /**
     * The tag is written as a single raw byte and only when has is true; callers pass false to
     * write content with no tag.
     */
    public void writeTag(boolean has, int tag) throws IOException {
        if (has) {
            writeRawByte(tag);
        }
    }

    /**
     * Writes each message in array order through its own writer, always passing true.
     */
    public void writeMessages(TaggedMessage[] fields) throws IOException {
        int length = fields.length;
        int i = 0;
        while (i < length) {
            TaggedMessage field = fields[i];
            field.getWriter().writeTo(this, true);
            i++;
        }
    }

    // Tag numbers below 31 fit in the identifier byte; larger ones follow in base-128 groups
    public void writeTaggedVarint(boolean has, int tag, int value) throws IOException {
        if (has) {
            // With has false nothing is written. A value below 31 is ORed into tag and sent as one
            // byte, so tag must leave its low five bits clear for the value to survive.
            if (value < 31) {
                writeRawByte(tag | value);
                return;
            }
            // Larger values are written backwards from tmp[5]: the last group has its top bit
            // clear and every earlier group has it set. For value 200: tmp[5] = 72, tmp[4] = 0x81,
            // then tmp[3] = tag | 31, and three bytes are written.
            byte[] tmp = new byte[6];
            int i = 5;
            tmp[5] = (byte) (value & 127);
            while (value > 127) {
                value >>>= 7;
                i--;
                tmp[i] = (byte) ((value & 127) | 128);
            }
            int i2 = i - 1;
            tmp[i2] = (byte) (tag | 31);
            ((OutputStream) this.target).write(tmp, i2, 6 - i2);
        }
    }

    /**
     * Writes a nested field with no length: the tag byte when has is true, a 128 byte, the tagged
     * messages, then two zero bytes as terminator. No size is computed for the content.
     */
    public void writeMessageField(boolean has, int fieldNumber, TaggedMessage[] fields) throws IOException {
        writeTag(has, fieldNumber);
        writeRawByte(128);
        writeMessages(fields);
        writeRawByte(0);
        writeRawByte(0);
    }

    /**
     * Writes each nested message in order, passing true to every writeTo, as writeMessages does
     * for TaggedMessage.
     */
    public void writeNestedArray(NestedMessage[] fields) throws IOException {
        for (NestedMessage field : fields) {
            field.writeTo(this, true);
        }
    }

    /**
     * Length-prefixed field: an optional tag byte, the length from writeVarint32, then all of
     * data. With has true and tag 4, a 3-byte array gives 04 03 followed by the three bytes. A
     * null data throws NullPointerException after the tag has already been written.
     */
    public void writeByteArrayField(boolean has, int fieldNumber, byte[] data) throws IOException {
        writeTag(has, fieldNumber);
        writeVarint32(data.length);
        ((OutputStream)target).write(data, 0, data.length);
    }

    /**
     * Passes has through unchanged, unlike writeNestedArray, which always passes true.
     */
    public void writeNested(NestedMessage field, boolean has) throws IOException {
        field.writeTo(this, has);
    }

    /**
     * Each call creates a new writer over the same OutputStream target, so every writer created
     * from one instance writes into the same stream.
     */
    public ProtocolWriter createWriter() {
        return new ProtocolWriter((OutputStream)target);
    }

    public StreamProtocolWriter createStreamWriter() {
        return new StreamProtocolWriter((OutputStream)target);
    }

    @Override
    public String toString() {
        // Only kind 14 prints its JSON; every other kind falls back to Object's default form.
        if (this.kind != 14) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("ImmutableJSONObject{jsonObject=");
        sb.append((JSONObject) this.target);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Wraps the given JSONObject directly, so changes made to it later show up in toString.
     */
    public ServiceCodec(JSONObject jsonObject) {
        this.kind = 14;
        this.target = jsonObject;
    }

    /**
     * Checks a public key given as rows of bytes against params: params must not be null,
     * KeyUtils.isNull must be false, the row count must equal params.count, and each row's length
     * must equal params.length. With count 3 and length 32, three 32-byte rows pass, two rows fail
     * with wrong publicKey size, and a 31-byte row fails with wrong publicKey format.
     */
    public ServiceCodec(KeyParams params, byte[][] publicKey) {
        this.kind = 19;
        if (params == null) {
            throw new NullPointerException("params == null");
        } else if (KeyUtils.isNull(publicKey)) {
            throw new NullPointerException("publicKey byte array == null");
        } else if (publicKey.length != params.count) {
            throw new IllegalArgumentException("wrong publicKey size");
        } else {
            int i = 0;
            while (i < publicKey.length) {
                if (publicKey[i].length == params.length) {
                    i++;
                } else {
                    throw new IllegalArgumentException("wrong publicKey format");
                }
            }
            // target holds what KeyUtils.copy returns, not the caller's array.
            this.target = KeyUtils.copy(publicKey);
        }
    }

    /**
     * Kind 16 accepts any OutputStream, so the byte writers and createWriter append to the
     * caller's stream; nothing in this class closes it.
     */
    public ServiceCodec(OutputStream outputStream) {
        this.kind = 16;
        this.target = outputStream;
    }

    public ServiceCodec(Provider provider) {
        this.kind = 17;
        this.target = provider;
    }

    /**
     * Kind 15 with a cache the caller supplies; the three-argument constructor below builds one
     * with CacheStrategy.INSTANCE and delegates here.
     */
    public ServiceCodec(ExpiringCache lruCache) {
        this.kind = 15;
        this.target = lruCache;
    }

    /**
     * Kind 10 sends handleInvocation down its onStatusChanged path.
     */
    public ServiceCodec(StatusListener statusListener) {
        this.kind = 10;
        this.target = statusListener;
    }

    public ServiceCodec(FloatAnimatableValue lottieDrawable) {
        this.kind = 6;
        this.target = lottieDrawable;
    }

    public ServiceCodec(int cacheSize, long ttl, TimeUnit ttlUnit) {
        this(new ExpiringCache(CacheStrategy.INSTANCE, cacheSize, ttl, ttlUnit));
    }

    /**
     * Kind 7: handleInvocation and handleDeviceRequest serve device calls against this target.
     */
    public ServiceCodec(DeviceService2 deviceService) {
        this.kind = 7;
        this.target = deviceService;
    }

    /**
     * Kind 8 routes requests to handleFilterRequest, which casts target to FilterService.
     */
    public ServiceCodec(FilterServiceHandler filterService) {
        this.kind = 8;
        this.target = filterService;
    }

    /**
     * Kind 9 routes requests to handleServiceRequest.
     */
    public ServiceCodec(ExplorerRegistry context) {
        this.kind = 9;
        this.target = context;
    }

    /**
     * Kind 0 is the kind the comment in getNetworkCacheDir refers to; that method casts this
     * target to NetworkCacheHolder.
     */
    public ServiceCodec(app.service.ContextProvider imageMonitor) {
        this.kind = 0;
        this.target = imageMonitor;
    }
}
