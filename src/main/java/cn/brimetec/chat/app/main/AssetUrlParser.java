package cn.brimetec.chat.app.main;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class AssetUrlParser {

    static final String createAssetPath = "/anfu/deviceAssetInfo/create";
    private static final String assetInfoPath = "/anfu/asset/deviceassetinfo";
    static final String loginUrl = "https://portal.example/im-login";
    private static final String[] assetIdKeys = new String[]{"assetId", "assetID", "asset_id", "id"};
    private static final int maxRedirectDepth = 4;

    private AssetUrlParser() {
    }

    static String buildLoginUrl(String assetId) {
        if (!isDigits(assetId)) {
            return null;
        }
        String redirectPath = createAssetPath + "?type=detail&id=" + assetId;
        return loginUrl + "?redirect=" + urlEncode(redirectPath) + "&platform=ANDROID";
    }

    static String extractAssetId(String url) {
        return extractAssetIdRecursive(url, 0);
    }

    private static String extractAssetIdRecursive(String url, int depth) {
        if (depth > maxRedirectDepth || url == null) {
            return null;
        }
        String input = url.trim();
        if (input.length() == 0) {
            return null;
        }
        if (isDigits(input)) {
            return input;
        }
        String decoded = urlDecode(input);
        if (!decoded.equals(input)) {
            String value = extractAssetIdRecursive(decoded, depth + 1);
            if (value != null) {
                return value;
            }
        }
        try {
            URI uri = new URI(input);
            Map<String, String> query = parseQuery(uri.getRawQuery());

            String redirect = query.get("redirect");
            if (redirect != null && redirect.length() > 0) {
                String fromRedirect = extractAssetIdRecursive(redirect, depth + 1);
                if (fromRedirect != null) {
                    return fromRedirect;
                }
                String redirectId = firstNonEmptyValue(query, assetIdKeys);
                if (isAssetPath(redirect) && isDigits(redirectId)) {
                    return redirectId;
                }
            }

            String path = uri.getRawPath();
            String pathId = firstNonEmptyValue(query, assetIdKeys);
            if (path != null && isAssetPath(urlDecode(path)) && isDigits(pathId)) {
                return pathId;
            }
            String hash = uri.getRawFragment();
            if (hash != null && hash.length() > 0) {
                String hashValue = extractAssetIdRecursive(hash, depth + 1);
                if (hashValue != null) {
                    return hashValue;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static boolean isAssetPath(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.contains(createAssetPath.toLowerCase(Locale.ROOT))
            || lower.contains(assetInfoPath.toLowerCase(Locale.ROOT));
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.length() == 0) {
            return params;
        }
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf('=');
            if (idx < 0) {
                params.put(urlDecode(pair), "");
                continue;
            }
            String key = urlDecode(pair.substring(0, idx));
            String value = urlDecode(pair.substring(idx + 1));
            params.put(key, value);
        }
        return params;
    }

    private static String firstNonEmptyValue(Map<String, String> params, String... keys) {
        for (String key : keys) {
            String value = params.get(key);
            if (value != null && value.length() > 0) {
                return value;
            }
        }
        return null;
    }

    private static boolean isDigits(String value) {
        if (value == null || value.length() == 0) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static String urlDecode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
            return value;
        }
    }

    private static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
            return value;
        }
    }
}
