/*
 * Base for signed form-encoded requests that return a reverse-geocoding result. Subclasses supply
 * getQueryString. getBody sorts and decodes that string into a signing string, then appends a
 * timestamp and a signature over both, while getHeaders adds fixed content headers and an
 * encrypted client-info header. executeWithRetry drives a call: on each attempt it reads the
 * connection type, fetches a token, sends this object through sendRequest and hands the bytes to
 * parseResponse. parseResponse turns a failing status into a GeocodeException and otherwise fills
 * a GeocodeResult. Network and status failures are retried up to retryCount attempts.
 */
package app.telemetry;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Map;

import androidx.fragment.app.HttpResponse;
import collections.MapUtil;
import exceptions.GeocodeException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import results.GeocodeResult;
import settings.SearchSettings;

public abstract class ProtocolHandler extends Request {
    public Object request;

    public Context context;

    /**
     * Number of attempts executeWithRetry makes. init resets it to 1, and zero or less makes
     * executeWithRetry return null without sending.
     */
    public int retryCount = 1;

    /**
     * Seconds to sleep between attempts after a network failure.
     */
    public int retryInterval = 1;

    public ProtocolHandler(Context context, Object obj) {
        init(context, obj);
    }

    /**
     * Runs from the constructor. The timeouts are read once from the shared SearchSettings here.
     */
    public final void init(Context context, Object param) {
        this.context = context;
        request = param;
        retryCount = 1;
        readTimeout = SearchSettings.getInstance().readTimeout;
        connectTimeout = SearchSettings.getInstance().connectTimeout;
    }

    @Override
    public byte[] getBody() {
        // Any failure is logged and null is returned instead of a body.
        byte[] entity = null;
        try {
            String directdata = getQueryString();
            // The signature covers the normalized form plus the timestamp, while the body carries
            // the query exactly as the subclass built it.
            String sign = normalizeQuery(directdata);
            StringBuffer buffer = new StringBuffer();
            buffer.append(directdata);
            String ts = SecurityUtil.getTimestamp();
            buffer.append("&ts=" + ts);
            buffer.append("&scode=" + SecurityUtil.getSignature(context, ts, sign));
            entity = buffer.toString().getBytes("utf-8");
        } catch (Throwable e) {
            ErrorLogger.logError(e, "ProtocalHandler", "getEntity");
        }
        return entity;
    }

    public abstract String getQueryString();

    @Override
    public Map<String, String> getHeaders() {
        // The body is form-encoded, and gzip responses are accepted.
        Map<String, String> paramMap = MapUtil.hashMapOf("Content-Type", "application/x-www-form-urlencoded", "Accept-Encoding", "gzip");
        paramMap.put("User-Agent", "AMAP SDK Android Search 3.6.1");
        Context context = this.context;
        String X_INFO = null;
        try {
            // Client info is RSA-encrypted and then encoded. If that fails, the error is reported
            // and X-INFO is still put, with a null value.
            X_INFO = EncodeUtil.encode(SecurityUtil.rsaEncrypt(context, SecurityUtil.getClientInfo(context, false)));
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter errorReporter = ErrorReporter.instance;
            if (errorReporter != null) {
                errorReporter.report(e, 1, "CInfo", "rsaLocClineInfo");
            }
        }
        paramMap.put("X-INFO", X_INFO);
        paramMap.put("platinfo", String.format("platform=Android&sdkversion=%s&product=%s", "3.6.1", "sea"));
        paramMap.put("logversion", "2.1");
        return paramMap;
    }

    @Override
    public Map<String, String> getParams() {
        return null;
    }

    /**
     * connectionType chooses the transport: 1 returns the raw bytes from send, and 2 takes the
     * payload from the response object. Any other value returns null, and parseResponse then
     * yields null.
     */
    public byte[] sendRequest(int connectionType, HttpExecutor executor, Request request) throws NetworkException {
        if (connectionType == 1) {
            return executor.send(request);
        }
        if (connectionType == 2) {
            HttpResponse response;
            try {
                // Any failure other than NetworkException becomes one with a fixed message, so
                // executeWithRetry sees a single failure type.
                response = executor.sendForResponse(request, true);
            } catch (NetworkException e) {
                throw e;
            } catch (Throwable e) {
                throw new NetworkException("未知的错误");
            }
            return response.body;
        }
        return null;
    }

    public final Object parseResponse(byte[] data) throws GeocodeException {
        GeocodeResult result = null;
        String protStr = null;
        try {
            // A null array makes this constructor throw, which is caught here, so protStr stays
            // null and the method returns null.
            protStr = new String(data, "utf-8");
        } catch (Exception e) {
            ErrorLogger.logError(e, "ProtocalHandler", "loadData");
        }
        if (protStr != null && !protStr.equals("")) {
            // A status other than "1" carries an error code that is turned into an exception
            try {
                JSONObject object = new JSONObject(protStr);
                // A missing status, or status "1", passes straight on to parsing. Status "0" needs
                // an infocode: each listed code maps to a fixed message, and other codes use the
                // server's info text. A status other than "0" and "1" with an infocode is not
                // rejected. GeocodeException is not a JSONException, so it leaves the method,
                // while JSON errors here, such as a missing infocode or info, become a
                // protocol-error exception.
                if (object.has("status")) {
                    String status = object.getString("status");
                    if (!status.equals("1")) {
                        if (status.equals("0") && !object.has("infocode")) {
                            throw new GeocodeException("\u672a\u77e5\u9519\u8bef");
                        }
                        int infoCode = object.getInt("infocode");
                        if (status.equals("0")) {
                            switch (infoCode) {
                                case 22000:
                                    throw new GeocodeException("tableID\u683c\u5f0f\u4e0d\u6b63\u786e\u4e0d\u5b58\u5728");
                                case 32200:
                                    throw new GeocodeException("\u627e\u4e0d\u5230\u5bf9\u5e94\u7684userid\u4fe1\u606f,\u8bf7\u68c0\u67e5\u60a8\u63d0\u4f9b\u7684userid\u662f\u5426\u5b58\u5728");
                                case 32201:
                                    throw new GeocodeException("App key\u672a\u5f00\u901a\u201c\u9644\u8fd1\u201d\u529f\u80fd,\u8bf7\u6ce8\u518c\u9644\u8fd1KEY");
                                case 10001:
                                    throw new GeocodeException("\u7528\u6237key\u4e0d\u6b63\u786e\u6216\u8fc7\u671f");
                                case 10002:
                                    throw new GeocodeException("\u8bf7\u6c42\u670d\u52a1\u4e0d\u5b58\u5728");
                                case 10003:
                                    throw new GeocodeException("\u8bbf\u95ee\u5df2\u8d85\u51fa\u65e5\u8bbf\u95ee\u91cf");
                                case 10004:
                                    throw new GeocodeException("\u7528\u6237\u8bbf\u95ee\u8fc7\u4e8e\u9891\u7e41");
                                case 10005:
                                    throw new GeocodeException("\u7528\u6237IP\u65e0\u6548");
                                case 10006:
                                    throw new GeocodeException("\u7528\u6237\u57df\u540d\u65e0\u6548");
                                case 10007:
                                    throw new GeocodeException("\u7528\u6237\u7b7e\u540d\u672a\u901a\u8fc7");
                                case 10008:
                                    throw new GeocodeException("\u7528\u6237MD5\u5b89\u5168\u7801\u672a\u901a\u8fc7");
                                case 10009:
                                    throw new GeocodeException("\u8bf7\u6c42key\u4e0e\u7ed1\u5b9a\u5e73\u53f0\u4e0d\u7b26");
                                case 10010:
                                    throw new GeocodeException("IP\u8bbf\u95ee\u8d85\u9650");
                                case 10011:
                                    throw new GeocodeException("\u670d\u52a1\u4e0d\u652f\u6301https\u8bf7\u6c42");
                                case 10012:
                                    throw new GeocodeException("\u6743\u9650\u4e0d\u8db3\uff0c\u670d\u52a1\u8bf7\u6c42\u88ab\u62d2\u7edd");
                                case 10013:
                                    throw new GeocodeException("\u5f00\u53d1\u8005\u5220\u9664\u4e86key\uff0ckey\u88ab\u5220\u9664\u540e\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528");
                                case 20000:
                                    throw new GeocodeException("\u8bf7\u6c42\u53c2\u6570\u975e\u6cd5");
                                case 20001:
                                    throw new GeocodeException("\u7f3a\u5c11\u5fc5\u586b\u53c2\u6570");
                                case 20002:
                                    throw new GeocodeException("\u8bf7\u6c42\u534f\u8bae\u975e\u6cd5");
                                case 20003:
                                    throw new GeocodeException("\u5176\u4ed6\u672a\u77e5\u9519\u8bef");
                                case 20800:
                                    throw new GeocodeException("\u89c4\u5212\u70b9\uff08\u5305\u62ec\u8d77\u70b9\u3001\u7ec8\u70b9\u3001\u9014\u7ecf\u70b9\uff09\u4e0d\u5728\u4e2d\u56fd\u9646\u5730\u8303\u56f4\u5185");
                                case 20801:
                                    throw new GeocodeException("\u89c4\u5212\u70b9\uff08\u8d77\u70b9\u3001\u7ec8\u70b9\u3001\u9014\u7ecf\u70b9\uff09\u9644\u8fd1\u641c\u4e0d\u5230\u8def");
                                case 20802:
                                    throw new GeocodeException("\u8def\u7ebf\u8ba1\u7b97\u5931\u8d25\uff0c\u901a\u5e38\u662f\u7531\u4e8e\u9053\u8def\u8fde\u901a\u5173\u7cfb\u5bfc\u81f4");
                                case 20803:
                                    throw new GeocodeException("\u8d77\u70b9\u7ec8\u70b9\u8ddd\u79bb\u8fc7\u957f");
                                case 30000:
                                    throw new GeocodeException("\u8bf7\u6c42\u670d\u52a1\u54cd\u5e94\u9519\u8bef");
                                case 30001:
                                    throw new GeocodeException("\u5f15\u64ce\u8fd4\u56de\u6570\u636e\u5f02\u5e38");
                                case 30002:
                                    throw new GeocodeException("\u670d\u52a1\u7aef\u8bf7\u6c42\u94fe\u63a5\u8d85\u65f6");
                                case 30003:
                                    throw new GeocodeException("\u8bfb\u53d6\u670d\u52a1\u7ed3\u679c\u8d85\u65f6");
                                case 32000:
                                    throw new GeocodeException("key\u5bf9\u5e94\u7684tableID\u4e0d\u5b58\u5728");
                                case 32001:
                                    throw new GeocodeException("ID\u4e0d\u5b58\u5728");
                                case 32002:
                                    throw new GeocodeException("\u670d\u52a1\u5668\u7ef4\u62a4\u4e2d");
                                default:
                                    throw new GeocodeException(object.getString("info"));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                ErrorLogger.logError(e, "CoreUtil", "paseAuthFailurJson");
                throw new GeocodeException("\u534f\u8bae\u89e3\u6790\u9519\u8bef - ProtocolException");
            }
            // The text is parsed a second time to read the regeocode object. A missing object
            // yields an empty result, and a JSON error partway through is logged, returning
            // whatever fields were already filled.
            result = new GeocodeResult();
            try {
                JSONObject regeocode = new JSONObject(protStr).optJSONObject("regeocode");
                if (regeocode != null) {
                    // Each part is optional and is read by GeocodeJsonParser into the same result.
                    result.formattedAddress = GeocodeJsonParser.getString(regeocode, "formatted_address");
                    JSONObject addressComponent = regeocode.optJSONObject("addressComponent");
                    if (addressComponent != null) {
                        GeocodeJsonParser.parseAddressComponent(addressComponent, result);
                    }
                    result.extraInfo = GeocodeJsonParser.parseExtraInfo(regeocode);
                    JSONArray roads = regeocode.optJSONArray("roads");
                    if (roads != null) {
                        GeocodeJsonParser.parseRoads(roads, result);
                    }
                    JSONArray roadInters = regeocode.optJSONArray("roadinters");
                    if (roadInters != null) {
                        GeocodeJsonParser.parseRoadInters(roadInters, result);
                    }
                    JSONArray aois = regeocode.optJSONArray("aois");
                    if (aois != null) {
                        GeocodeJsonParser.parseAois(aois, result);
                    }
                }
            } catch (JSONException e) {
                ErrorLogger.logError(e, "ReverseGeocodingHandler", "paseJSON");
            }
        }
        return result;
    }

    public final Object executeWithRetry() throws GeocodeException {
        int i = 0;
        while (i < retryCount){
            try {
                // Each attempt reads the connection type and executor afresh and refreshes the
                // inherited token before sending this object as the request.
                int connectionType = SearchSettings.getInstance().connectionType;
                HttpExecutor httpExecutor = HttpExecutor.getInstance(false);
                token = TokenProvider.getToken(context);
                byte[] data = sendRequest(connectionType, httpExecutor, ProtocolHandler.this);
                return parseResponse(data);
            } catch (NetworkException networkError) {
                // A network failure with attempts left sleeps retryInterval seconds and retries.
                // With retryCount 3 and retryInterval 2, the first two failures each wait 2000 ms
                // and the third is thrown.
                i++;
                if (i < retryCount) {
                    try {
                        Thread.sleep((long) (retryInterval * 1000));
                        continue;
                    } catch (InterruptedException e) {
                        // An interrupted sleep ends the retries at once. The three connection
                        // messages map to one connection message, and anything else maps to
                        // errorInfo.
                        if ("http\u8fde\u63a5\u5931\u8d25 - ConnectionException".equals(networkError.getMessage())) {
                            throw new GeocodeException("http\u6216socket\u8fde\u63a5\u5931\u8d25 - ConnectionException");
                        } else if ("socket \u8fde\u63a5\u5f02\u5e38 - SocketException".equals(networkError.getMessage())) {
                            throw new GeocodeException("http\u6216socket\u8fde\u63a5\u5931\u8d25 - ConnectionException");
                        } else if ("服务器连接失败 - UnknownServiceException".equals(networkError.getMessage())) {
                            throw new GeocodeException("http\u6216socket\u8fde\u63a5\u5931\u8d25 - ConnectionException");
                        } else {
                            throw new GeocodeException(networkError.errorInfo);
                        }
                    }
                }
                // On the last attempt, the connection and socket messages, the unknown-service
                // message and an errorInfo equal to sendRequest's fixed message all collapse into
                // one connection message; other failures keep their errorInfo. Exceptions thrown
                // in this clause leave the method, since the sibling catch clauses do not catch
                // them.
                if (!("http\u8fde\u63a5\u5931\u8d25 - ConnectionException".equals(networkError.getMessage()) || "socket \u8fde\u63a5\u5f02\u5e38 - SocketException".equals(networkError.getMessage()) || "未知的错误".equals(networkError.errorInfo))) {
                    if (!"服务器连接失败 - UnknownServiceException".equals(networkError.getMessage())) {
                        throw new GeocodeException(networkError.errorInfo);
                    }
                }
                throw new GeocodeException("http\u6216socket\u8fde\u63a5\u5931\u8d25 - ConnectionException");
            } catch (GeocodeException e) {
                // Status and protocol failures from parseResponse are retried without waiting, and
                // the last one is rethrown with the same message.
                i++;
                if (i >= retryCount) {
                    throw new GeocodeException(e.errorMessage);
                }
            } catch (Throwable e) {
                // Anything else stops at once with a generic message.
                throw new GeocodeException("\u672a\u77e5\u9519\u8bef");
            }
        }
        // Reached only when retryCount is zero or less.
        return null;
    }

    public final String normalizeQuery(String directPostData) {
        String encodeStr = "";
        // Sorting runs on the still-encoded pairs, before decoding. For example, "b=2&a=x%20y"
        // sorts to "a=x%20y", "b=2", decodes to "a=x y" and "b=2", and joins to "a=x y&b=2". A
        // pair that fails to decode becomes empty, leaving an extra "&".
        String[] paramArray = directPostData.split("&");
        Arrays.sort(paramArray);
        StringBuffer strB = new StringBuffer();
        for (String str : paramArray) {
            if (str != null){
                try {
                    str = URLDecoder.decode(str, "utf-8");
                } catch (UnsupportedEncodingException e){
                    ErrorLogger.logError(e, "ProtocalHandler", "strReEncoder");
                    str = "";
                } catch (Exception e) {
                    ErrorLogger.logError(e, "ProtocalHandler", "strReEncoderException");
                    str = "";
                }
            }
            strB.append(str);
            strB.append("&");
        }
        encodeStr = strB.toString();
        // Strips the trailing "&". An empty input yields just "&", of length 1, so the input is
        // returned unchanged.
        if (encodeStr.length() > 1) {
            return (String) encodeStr.subSequence(0, encodeStr.length() - 1);
        }
        return directPostData;
    }
}
