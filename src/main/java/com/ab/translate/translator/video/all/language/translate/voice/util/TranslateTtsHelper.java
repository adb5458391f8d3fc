package com.ab.translate.translator.video.all.language.translate.voice.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

public class TranslateTtsHelper {
    private static String[] ttsLanguages = null;
    private static String[] translateLanguages = null;
    private static String filesDirPath = "";
    private static int readTimeoutMs = 5000;
    private static int connectTimeoutMs = 5000;

    private static long lastKeyFetchTime = 0;
    private static int keyFetchIntervalMs = 300000; // 5 min

    static Context appContext;
    static String userAgentSuffix;
    public static String[] getTranslateKeys(Context c) {

        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(c);

        if (pref.contains("translate_key")) {
            String[] items = pref.getString("translate_key", "").split("\\|");
            if (items.length > 0) {
                return items;
            }
        }

        try {
            String encodedData = "CABFD77BDB366BB63C06C20D8A9D41DF14636F25";
            byte[] data = Base64.decode(encodedData.getBytes("UTF-8"),
                    Base64.DEFAULT);

            return new String[] { new String(data, "UTF-8") };

        } catch (Exception e) {
            return null;
        }
    }

    public static String[] getVoiceKeys(Context c) {

        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(c);

        if (pref.contains("voice_key")) {
            String[] items = pref.getString("voice_key", "").split("\\|");
            if (items.length > 0) {
                return items;
            }
        }

        try {
            String encodedData = "74FE953EB48E1487E94F4BF9C425B6290FF2DA48";
            byte[] data = Base64.decode(encodedData.getBytes("UTF-8"),
                    Base64.DEFAULT);

            return new String[] { new String(data, "UTF-8") };

        } catch (Exception e) {
            return null;
        }
    }

    private static String getFallbackService(String currentService) {
        String service = "HLS8CRRZ";

        if (currentService.equalsIgnoreCase("HLS8CRRZ")) {
            service = "lLUdug2N";

        } else if(currentService.equalsIgnoreCase("XZ5R9DWR")) {

            service = "HLS8CRRZ";
        } else if (currentService.equalsIgnoreCase("lLUdug2N")) {
            service = "V5VGQSJV";

        } else if (currentService.equalsIgnoreCase("V5VGQSJV")) {

            service = "7ECETD8Y";
        }

        return service;
    }

    private static String getSecondaryFallbackService(String currentService) {

        String service = "HLS8CRRZ";

        if (currentService.equalsIgnoreCase("HLS8CRRZ")) {
            service = "lLUdug2N";
        } else if (currentService.equalsIgnoreCase("XZ5R9DWR")) {
            service = "V5VGQSJV";
        } else if (currentService.equalsIgnoreCase("6DT4H2QP")) {
            service = "HLS8CRRZ";
        } else if (currentService.equalsIgnoreCase("V5VGQSJV")
                || currentService.equalsIgnoreCase("R88N3cgW")) {
            service = "7ECETD8Y";

        } else if (currentService.equalsIgnoreCase("lLUdug2N")) {
            service = "XZ5R9DWR";
        }

        return service;
    }

    public static void initTranslator(Context context) {

        userAgentSuffix = System.getProperty("http.agent").substring(System.getProperty("http.agent").indexOf("("));
        appContext = context;

        filesDirPath = context.getFilesDir().toString();

        ttsLanguages = new String[] { "af-ZA", "ar-SA", "bn", "bs", "ca-ES",
                "zh-TW", "zh-CN", "hr-HR", "cs-CZ", "da-DK", "nl-NL", "en-US",
                "et-EE", "fil-PH", "fi-FI", "fr-FR", "de-DE", "el-GR", "hi-IN",
                "hu-HU", "id-ID", "it-IT", "ja-JP", "ko-KR", "lv-LV", "nb-NO",
                "pl-PL", "pt-PT", "ro-RO", "ru-RU", "sr-Cyrl", "sr-Latn",
                "sk-SK", "es-ES", "se-KE", "sv-SE", "th-TH", "tr-TR", "uk-UA",
                "ur-PK", "vi-VN", "cy-GB",

                "sr-SP", "af", "hy-AM", "bn-BD", "bg", "my-MM", "ca", "et", "is-IS",
                "kn-IN", "lv", "ml-IN", "mr-IN", "ne-NP",
                "no-NO", "ro", "si-LK", "sk", "sw", "fil",
                "ta-IN", "te-IN", "uk"

        };

        translateLanguages = new String[] { "af-ZA", "ar-EG", "ar-SA", "bn",
                "bs-Latn", "bg-BG", "ca-ES", "zh-HK", "zh-TW", "zh-CN",
                "hr-HR", "cs-CZ", "da-DK", "nl-BE", "nl-NL", "en-AU", "en-CA",
                "en-GB", "en-IN", "en-ZA", "en-IE", "en-US", "et-EE",
                "fil-PH", "fi-FI", "fr-CA", "fr-FR", "de-DE", "el-GR", "ht",
                "he-IL", "hi-IN", "mww", "hu-HU", "id-ID", "it-IT", "ja-JP",
                "ko-KR", "lv-LV", "lt-LT", "mg-MG", "ms-MY", "mt-MT", "nb-NO",
                "fa-IR", "pl-PL", "pt-BR", "pt-PT", "ro-RO", "ru-RU", "sm",
                "sr-Cyrl", "sk-SK", "sl-SI", "es-MX", "es-ES", "se-KE",
                "sv-SE", "th-TH", "tr-TR", "uk-UA", "ur-PK", "vi-VN", "cy-GB",

                "fi-FL", "hr-HR", "sr-SP", "af", "am", "hy-AM", "eu-ES", "bn-BD", "bg", "my-MM", "ca", "et", "is-IS",
                "kn-IN", "lv", "lt", "ms", "ml-IN", "mr-IN", "ne-NP",
                "no-NO", "fa", "ro", "si-LK", "sk", "sl", "sw", "fil",
                "ta-IN", "te-IN", "uk"

        };

        Thread t = new Thread() {
            @Override
            public void run() {
                super.run();
            }
        };

        t.start();
    }

    private static String toServiceLanguageCode(String language, String service) {

        String lang = language;

        if (service.equalsIgnoreCase("XZ5R9DWR")) {
            if (lang.equalsIgnoreCase("nb-NO")) {
                lang = "no-NO";
                return lang;
            } else if (lang.equalsIgnoreCase("he-IL")) {
                lang = "iw";
                return lang;
            } else if (lang.equalsIgnoreCase("auto")
                    || lang.equalsIgnoreCase("zh-HK")
                    || lang.equalsIgnoreCase("zh-CN")
                    || lang.equalsIgnoreCase("zh-TW")) {
                return lang;
            } else if (lang.equalsIgnoreCase("zh-yue")) {
                lang = "zh-yue";
                return lang;
            } else if (lang.startsWith("fil")) {
                lang = "tl";
                return lang;
            } else if (lang.equalsIgnoreCase("mww")) {
                lang = "hmn";

                return lang;
            } else if (lang.equalsIgnoreCase("otq")) {
                lang = "otq";
                return lang;
            } else if (lang.equalsIgnoreCase("sr-Cyrl")) {

                lang = "sr";
                return lang;
            } else if (lang.equalsIgnoreCase("sr-Latn")) {
                return lang;

            } else if (lang.equalsIgnoreCase("yua")) {
                lang = "yua";
                return lang;
            } else if (lang.equals("se-KE")) {
                return "sw";
            } else if (lang.contains("-")) {
                return lang.substring(0, lang.indexOf("-"));
            }
        }

        else if (service.equalsIgnoreCase("HLS8CRRZ")) {
            if (lang.equalsIgnoreCase("zh-HK")
                    || lang.equalsIgnoreCase("zh-TW")
                    || lang.equalsIgnoreCase("zh-Hant")
                    || lang.equalsIgnoreCase("zh_Hant")) {
                lang = "zh-CHT";
                return lang;
            } else if (lang.startsWith("zh-yue")) {
                lang = "yue";
                return lang;
            } else if (lang.startsWith("zh")) {
                lang = "zh-CHS";
                return lang;
            } else if (lang.equalsIgnoreCase("mww")) {
                lang = "mww";
                return lang;
            } else if (lang.equalsIgnoreCase("otq")) {
                lang = "otq";
                return lang;
            } else if (lang.equalsIgnoreCase("sr-Cyrl")) {
                lang = "sr-Cyrl";
                return lang;
            } else if (lang.equalsIgnoreCase("sr-Latn")) {

                return lang;
            } else if (lang.equalsIgnoreCase("yua")) {
                lang = "yua";
                return lang;
            } else if (lang.equalsIgnoreCase("se-KE")) {
                return "sw";

            } else if (lang.equalsIgnoreCase("fr-CA")
                    || lang.equalsIgnoreCase("pt-PT")) {

                return lang;
            } else if (lang.equalsIgnoreCase("auto")) {
                return lang;
            } else if (lang.contains("-")) {
                return lang.substring(0, lang.indexOf("-"));
            }

        }

        else if (service.equalsIgnoreCase("6DT4H2QP")) {
            if (lang.equalsIgnoreCase("zh-HK")
                    || lang.equalsIgnoreCase("zh-TW")
                    || lang.equalsIgnoreCase("zh-Hant")
                    || lang.equalsIgnoreCase("zh_Hant")) {
                lang = "zh-Hant";
                return lang;
            } else if (lang.startsWith("zh-yue")) {
                lang = "yue";
                return lang;
            } else if (lang.startsWith("zh")) {
                lang = "zh-Hans";
                return lang;

            } else if (lang.equalsIgnoreCase("mww")) {
                lang = "mww";
                return lang;
            } else if (lang.equalsIgnoreCase("otq")) {
                lang = "otq";
                return lang;
            } else if (lang.equalsIgnoreCase("sr-Cyrl")) {
                lang = "sr-Cyrl";
                return lang;
            } else if (lang.equalsIgnoreCase("sr-Latn")) {

                return lang;
            } else if (lang.equalsIgnoreCase("yua")) {
                lang = "yua";
                return lang;
            } else if (lang.equalsIgnoreCase("se-KE")) {
                return "sw";
            } else if (lang.equalsIgnoreCase("auto")) {
                return "auto-detect";
            } else if ((lang.equalsIgnoreCase("fr-CA") || lang
                    .equalsIgnoreCase("pt-PT"))) {

                return lang;
            } else if (lang.contains("-")) {
                return lang.substring(0, lang.indexOf("-"));
            }

        }

        else if (service.equalsIgnoreCase("R88N3cgW")) {
            if (lang.equalsIgnoreCase("zh-HK") || lang.startsWith("yue")
                    || lang.equalsIgnoreCase("zh-yue")) {
                lang = "yue";
                return lang;
            } else if (lang.equalsIgnoreCase("zh-TW")
                    || lang.equalsIgnoreCase("zh-Hant")
                    || lang.equalsIgnoreCase("zh_Hant")) {
                lang = "cht";
                return lang;
            } else if (lang.startsWith("zh")) {
                lang = "zh";
                return lang;
            } else if (lang.startsWith("en-UK") || lang.startsWith("en-GB")) {
                lang = "en-GB";
                return lang;
            } else if (lang.startsWith("en")) {
                lang = "en";
                return lang;
            } else if (lang.equalsIgnoreCase("auto")) {
                lang = "auto";
                return lang;
            } else if (lang.startsWith("ko")) {
                lang = "kor";
                return lang;
            } else if (lang.startsWith("fr")) {
                lang = "fra";
                return lang;
            } else if (lang.startsWith("es")) {
                lang = "spa";
                return lang;
            } else if (lang.startsWith("ar")) {
                lang = "ara";
                return lang;

            } else if (lang.startsWith("bg")) {
                lang = "bul";
                return lang;

            } else if (lang.startsWith("et")) {
                lang = "est";
                return lang;

            } else if (lang.startsWith("da")) {
                lang = "dan";
                return lang;

            } else if (lang.startsWith("fi")) {
                lang = "fin";
                return lang;

            } else if (lang.startsWith("ro")) {
                lang = "rom";
                return lang;

            } else if (lang.startsWith("sl")) {
                lang = "slo";
                return lang;

            } else if (lang.startsWith("sv")) {
                lang = "swe";
                return lang;

            } else if (lang.startsWith("vi")) {
                lang = "vie";
                return lang;
            }
        }

        else if (service.equalsIgnoreCase("lLUdug2N")) {
            if (lang.equalsIgnoreCase("nb-NO")) {
                lang = "no";
                return lang;
            } else if (lang.equalsIgnoreCase("he-IL")) {
                lang = "iw";
                return lang;
            } else if (lang.equalsIgnoreCase("auto")
                    || lang.equalsIgnoreCase("zh-HK")
                    || lang.equalsIgnoreCase("zh-CN")
                    || lang.equalsIgnoreCase("zh-TW")) {
                return lang;
            } else if (lang.equalsIgnoreCase("zh-yue")) {
                lang = "zh-yue";
                return lang;
            } else if (lang.startsWith("fil")) {
                lang = "tl";
                return lang;
            } else if (lang.equalsIgnoreCase("mww")) {
                lang = "hmn";

                return lang;
            } else if (lang.equalsIgnoreCase("otq")) {
                lang = "otq";
                return lang;
            } else if (lang.equalsIgnoreCase("sr-Cyrl")) {

                lang = "sr";
                return lang;
            } else if (lang.equalsIgnoreCase("sr-Latn")) {
                return "";

            } else if (lang.equalsIgnoreCase("yua")) {
                return "yua";
            } else if (lang.equals("se-KE")) {
                return "sw";
            } else {

                if (translateLanguages != null) {
                    for (String l : translateLanguages) {
                        if (l.equals(lang)) {
                            if (!l.startsWith("zh") && l.indexOf("-") > 0) {
                                return l.substring(0, l.indexOf("-"));
                            }

                            return l;

                        }
                    }
                }

                return "";
            }
        }

        else if (service.equalsIgnoreCase("V5VGQSJV")) {
            if (lang.equalsIgnoreCase("zh-HK")
                    || lang.equalsIgnoreCase("zh-TW")
                    || lang.equalsIgnoreCase("zh-Hant")
                    || lang.equalsIgnoreCase("zh_Hant")) {
                lang = "zh-Hant";
                return lang;
            } else if (lang.startsWith("zh-yue")) {
                lang = "yue";
                return lang;
            } else if (lang.startsWith("zh")) {
                lang = "zh-Hans";
                return lang;

            } else if (lang.equalsIgnoreCase("mww")) {
                lang = "mww";
                return lang;
            } else if (lang.equalsIgnoreCase("otq")) {
                lang = "otq";
                return lang;
            } else if (lang.equalsIgnoreCase("sr-Cyrl")) {
                lang = "sr-Cyrl";
                return lang;
            } else if (lang.equalsIgnoreCase("sr-Latn")) {

                return lang;
            } else if (lang.equalsIgnoreCase("yua")) {
                lang = "yua";
                return lang;
            } else if (lang.equalsIgnoreCase("se-KE")) {
                return "sw";

            } else if (lang.equalsIgnoreCase("fr-CA")
                    || lang.equalsIgnoreCase("pt-PT")) {

                return lang;
            } else if (lang.contains("-")) {
                return lang.substring(0, lang.indexOf("-"));
            }

        }

        return lang;
    }

    private static String normalizeLanguage(String language, String service) {
        String lang = language;
        if (lang.equalsIgnoreCase("zh-HK")
                || lang.equalsIgnoreCase("zh-TW")
                || lang.equalsIgnoreCase("zh-Hant")
                || lang.equalsIgnoreCase("zh_Hant")) {
            lang = "zh-Hant";

        } else if (lang.startsWith("zh-yue") || lang.startsWith("yue")) {
            if (service.equals("XZ5R9DWR") || service.equals("lLUdug2N")) {
                lang = "";
            } else {
                lang = "zh-yue";
            }
        } else if (lang.startsWith("zh")) {
            lang = "zh-Hans";

        } else if (lang.equalsIgnoreCase("se-KE")) {
            lang = "sw";

        } else if (lang.equalsIgnoreCase("sr-Cyrl")) {
            if (service.equals("XZ5R9DWR") || service.equals("lLUdug2N")) {
                lang = "sr";
            } else {
                lang = "sr-Cyrl";
            }
        } else if (lang.equalsIgnoreCase("sr-Latn")) {
            if (service.equals("XZ5R9DWR") || service.equals("lLUdug2N")) {
                lang = "";
            }

        } else if (lang.equalsIgnoreCase("fr-CA")) {
            if (service.equals("XZ5R9DWR") || service.equals("lLUdug2N")) {
                lang = "fr";
            }

        } else if (lang.equalsIgnoreCase("pt-PT")) {
            if (service.equals("XZ5R9DWR") || service.equals("lLUdug2N")) {
                lang = "pt";
            }

        } else if (lang.contains("-")) {
            return lang.substring(0, lang.indexOf("-"));
        }
        return lang;
    }

    // voice:
    private static void synthesizeSpeech(Context context, String input,
            String language, float speed, String service, Handler handler) {

        if (service.equalsIgnoreCase("HLS8CRRZ")
                || service.equalsIgnoreCase("XZ5R9DWR")
                || service.equalsIgnoreCase("6DT4H2QP")
                || service.equalsIgnoreCase("R88N3cgW")
                || service.equalsIgnoreCase("V5VGQSJV")
                || service.equalsIgnoreCase("lLUdug2N")
        ) {

            String urlStr = "";
            if (service.equalsIgnoreCase("HLS8CRRZ")) {
                urlStr = buildSpeakUrl(context, input, language, speed);

            } else if (service.equalsIgnoreCase("XZ5R9DWR")) {
                urlStr = buildTranslateTtsUrl(context, input, language, speed);

            } else if (service.equalsIgnoreCase("6DT4H2QP")) {
                urlStr = buildBingSpeechUrl(context, input, language, speed);

            } else if (service.equalsIgnoreCase("R88N3cgW")) {
                urlStr = buildBaiduSpeechUrl(context, input, language, speed);

            }

            HttpsURLConnection urlConnection = null;
            int statusCode = -1;
            // base64 audio returned inline by the batch request; empty means read the connection stream
            String audioData = "";

            if (service.equalsIgnoreCase("6DT4H2QP")) {
                try {
                    URL url = new URL(urlStr);

                    urlConnection = (HttpsURLConnection) url.openConnection();

                    urlConnection.setReadTimeout(readTimeoutMs);
                    urlConnection.setConnectTimeout(connectTimeoutMs);
                    urlConnection.setRequestMethod("GET");
                    urlConnection.addRequestProperty("User-Agent", "Mozilla/5.0 " + System.getProperty("http.agent").substring(System.getProperty("http.agent").indexOf("(")));

                    statusCode = urlConnection.getResponseCode();

                } catch (Exception e1) {

                }
            }

            else if (service.equalsIgnoreCase("lLUdug2N")) {
                String speechLang = language;

                if (language.equals("nb-NO")) {
                    speechLang = "no";
                } else if (language.equals("se-KE")) {
                    speechLang = "sw";
                } else if (language.startsWith("fil")) {
                    speechLang = "tl";
                } else if (language.equalsIgnoreCase("mww")) {
                    speechLang = "hmn";
                } else if (language.equalsIgnoreCase("sr-Cyrl")) {
                    speechLang = "sr";
                } else if (language.equalsIgnoreCase("sr-Latn")) {
                    speechLang = "sr";

                } else {

                    boolean valid = false;

                    if (ttsLanguages != null) {

                        for (String l : ttsLanguages) {
                            if (l.equals(language)) {
                                if (!l.startsWith("zh") && l.indexOf("-") > 0) {
                                    speechLang = l.substring(0, l.indexOf("-"));
                                } else {
                                    speechLang = l;
                                }

                                valid = true;
                                break;
                            }
                        }
                    }

                    if (!valid) {
                        synthesizeSpeech(context, input, language, speed,
                                getFallbackService(service), handler);
                        return;
                    }
                }


                // escaped for both the url encoding and the nested json
                String escapedText = input
                        .replace("\\", "\\\\\\\\")
                        .replace("\"", "\\\\\\\"")
                        .replace("\n", "\\\\n");

                try {

                    String base64 ="aHR0cHM6Ly90cmFuc2xhdGUuZ29vZ2xlLmNvbS9fL1RyYW5zbGF0ZVdlYnNlcnZlclVpL2RhdGEvYmF0Y2hleGVjdXRl";
                    byte[] data = Base64.decode(base64.getBytes("UTF-8"), Base64.DEFAULT);
                    String apiUrl = new String(data, "UTF-8");
                    String googleSoundKeys[] = getGoogleVoiceKeys(context);

                    for (String googleSoundKey : googleSoundKeys) {

                        try {
                            URL url = new URL(apiUrl);

                            urlConnection = (HttpsURLConnection) url.openConnection();
                            urlConnection.setReadTimeout(readTimeoutMs);
                            urlConnection.setConnectTimeout(connectTimeoutMs);
                            urlConnection.setRequestMethod("POST");
                            urlConnection.addRequestProperty("User-Agent", "Mozilla/5.0 " + System.getProperty("http.agent").substring(System.getProperty("http.agent").indexOf("(")));
                            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                            urlConnection.setDoInput(true);
                            urlConnection.setDoOutput(true);

                            String param = "[[[\""
                                    + googleSoundKey
                                    + "\",\"[\\\""
                                    + escapedText
                                    + "\\\",\\\"" + speechLang + "\\\",true]\",null,\"generic\"]]]";

                            param = "f.req=" + URLEncoder.encode(param, "UTF-8");

                            OutputStream os = urlConnection.getOutputStream();
                            os.write(param.getBytes());
                            os.flush();

                            statusCode = urlConnection.getResponseCode();
                        } catch (Exception e) {
                            statusCode = -1;
                            continue;
                        }

                        StringBuffer sb = new StringBuffer();
                        String line = "";
                        if (statusCode == 200) {
                            try {
                                BufferedReader reader = new BufferedReader(
                                        new InputStreamReader(urlConnection
                                                .getInputStream()));

                                while ((line = reader.readLine()) != null) {
                                    sb.append(line);
                                }
                                reader.close();
                                String s = sb.toString();
                                String searchTerm = "\"wrb.fr\",\""
                                        + googleSoundKey
                                        + "\",\"";
                                if (s.contains(searchTerm)
                                        && s.contains("\",null,null,null,\"generic\"]")) {
                                    s = s.substring(s.indexOf(searchTerm)
                                            + searchTerm.length(), s
                                            .indexOf("\",null,null,null,\"generic\"]"));

                                    if (!s.endsWith("]")) {
                                        s = s.substring(0, s.lastIndexOf("]"));
                                    }

                                    if (!s.startsWith("[")) {
                                        s = s.substring(s.indexOf("["));
                                    }

                                    s = s.replace("\\\\", "\\").replace("\\\"",
                                            "\"");

                                    JsonArray groups = JsonParser.parseString(s).getAsJsonArray();

                                    if (groups.size() > 0) {
                                        JsonElement g = groups.get(0);
                                        if (g.isJsonPrimitive()) {
                                            String content = groups.get(0)
                                                    .getAsString();

                                            String decodedAudio = new String(
                                                    Base64.decode(content.getBytes("UTF-8"),
                                                            Base64.DEFAULT), "UTF-8");

                                            try {
                                                audioData = groups.get(0)
                                                        .getAsString();
                                                break;
                                            } catch (Exception e) {
                                                audioData = decodedAudio;
                                            }
                                        }
                                    }

                                    statusCode = -1;
                                }

                            } catch (Exception e) {
                                statusCode = -1;
                            }
                        }
                    }

                } catch (Exception e) {
                    statusCode = -1;
                }

            } else if (service.equalsIgnoreCase("V5VGQSJV")) {
                long now = System.currentTimeMillis();
                if ((now - lastKeyFetchTime) <= keyFetchIntervalMs) {
                    synthesizeSpeech(context, input, language, speed,
                            getFallbackService(service), handler);
                    return;

                }

                // check current language:
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                String voiceData = pref.getString("bing_paid_voice_list", "").trim();
                if (voiceData.length() <= 0) {
                    synthesizeSpeech(context, input, language, speed, getFallbackService(service), handler);
                    return;
                }
                JSONArray voices;
                String voice = "", gender = "", locale = "";
                boolean found = false;
                try {
                    voices = new JSONArray(voiceData);

                    for (int i = 0; i < voices.length(); i++) {
                        JSONObject voiceObject = voices.getJSONObject(i);
                        locale = voiceObject.getString("locale");
                        if (locale.equals(language)) {
                            found = true;
                            voice = voiceObject.getString("name");
                            gender = voiceObject.getString("gender");
                            break;
                        } else if (language.equals("en-UK")
                                && locale.equals("en-GB")) {
                            found = true;
                            voice = voiceObject.getString("name");
                            gender = voiceObject.getString("gender");
                            break;

                        } else if ((language.equalsIgnoreCase("yue-HK")
                                || language.equalsIgnoreCase("zh-yue") || language
                                    .equalsIgnoreCase("zh-HK"))
                                && locale.equals("zh-HK")) {
                            found = true;
                            voice = voiceObject.getString("name");
                            gender = voiceObject.getString("gender");
                            break;
                        }
                    }


                } catch (Exception e) {
                    synthesizeSpeech(context, input, language, speed, getFallbackService(service), handler);
                    return;
                }
                if (!found) {
                    synthesizeSpeech(context, input, language, speed, getFallbackService(service), handler);
                    return;
                }
                try {
                    String base64 = "OWNlZDIyOTZmNGJkNGMyMTg3OTRjMGI0YTExNDFiOTY=";
                    byte[] data = Base64.decode(base64, Base64.DEFAULT);

                    String key = new String(data, "UTF-8");
                    String url = "centralus";

                    HttpsURLConnection connection = requestSpeechSynthesis(
                            context, input, locale, voice, gender, key, url);
                    if (connection == null) {
                        // second try
                        base64 = "ZTQ4ZTU2Y2Q5M2JmNDgwMTgwOTE1ODIwOWUyMzc1MTY=";
                        data = Base64.decode(base64, Base64.DEFAULT);
                        key = new String(data, "UTF-8");
                        url = "eastasia";

                        connection = requestSpeechSynthesis(context, input,
                                locale, voice, gender, key, url);
                    }

                    if (connection == null) {
                        lastKeyFetchTime = System.currentTimeMillis();

                        synthesizeSpeech(context, input, language, speed,
                                getFallbackService(service), handler);
                        return;
                    }

                    urlConnection = connection;
                    audioData = "";
                    statusCode = 200;

                } catch (Exception e) {
                    synthesizeSpeech(context, input, language, speed, getFallbackService(service), handler);
                    return;
                }



            } else {
                try {
                    URL url = new URL(urlStr);

                    urlConnection = (HttpsURLConnection) url.openConnection();

                    urlConnection.setReadTimeout(readTimeoutMs);
                    urlConnection.setConnectTimeout(connectTimeoutMs);
                    urlConnection.setRequestMethod("GET");
                    urlConnection.addRequestProperty("User-Agent", "Mozilla/5.0 " + System.getProperty("http.agent").substring(System.getProperty("http.agent").indexOf("(")));

                    statusCode = urlConnection.getResponseCode();

                } catch (Exception e1) {

                }
            }

            if (statusCode != 200) {

                if ((service.equalsIgnoreCase("HLS8CRRZ") || service
                        .equalsIgnoreCase("lLUdug2N"))
                        && !PreferenceManager.getDefaultSharedPreferences(
                                context).getBoolean("isLatestInfo", false)) {

                    fetchRemoteKeys(context, true);

                }

                synthesizeSpeech(context, input, language, speed,
                        getFallbackService(service), handler);
                return;
            }

            BufferedInputStream fin = null;


            String key = ""; // also used for later cache deletion
            boolean validData = false;
            try {
                key = Base64.encodeToString(
                        input.getBytes("UTF-8"), Base64.DEFAULT)
                        .replace("\r\n", "").replace("\n", "")

                        + "|" + language + "|" + getTodayDate() + "|" + service;

                key = Base64.encodeToString(key.getBytes("UTF-8"),
                        Base64.DEFAULT)

                        .replace("\r\n", "").replace("\n", "");

                String targetName = context.getFilesDir() + File.separator + key
                        + ".wav";
                String mp3FileName = context.getFilesDir() + File.separator
                        + key + ".mp3";

                for (int i = 0; i < 1; i++) {
                    // delete previous file from the previous run
                    try {

                        File target = new File(targetName);
                        if (target.exists()) {
                            target.delete();
                        }

                    } catch (Exception e) {
                    }

                    try {

                        File target = new File(mp3FileName);
                        if (target.exists()) {
                            target.delete();
                        }

                    } catch (Exception e) {
                    }

                }

                File target = null;
                if (service.equalsIgnoreCase("XZ5R9DWR")
                        || service.equalsIgnoreCase("R88N3cgW")) {
                    target = new File(mp3FileName);
                } else {
                    target = new File(targetName);
                }
                if (target.exists()) {
                    target.delete();
                }

                int read;
                byte[] bytes = new byte[50 * 1024];

                // write the inputStream to a FileOutputStream

                if (audioData.length() > 0) {

                    FileOutputStream fout = new FileOutputStream(new File(
                            (service.equalsIgnoreCase("XZ5R9DWR")
                                    || service.equalsIgnoreCase("R88N3cgW") ? mp3FileName
                                    : targetName)), false);

                    byte[] dec = Base64.decode(audioData.getBytes("UTF-8"),
                            Base64.DEFAULT);
                    fout.write(dec);
                    fout.close();

                } else {

                    fin = new BufferedInputStream(
                            urlConnection.getInputStream(), bytes.length);

                    FileOutputStream fout = new FileOutputStream(target);

                    try {
                        while ((read = fin.read(bytes)) != -1) {
                            fout.write(bytes, 0, read);
                        }

                        fout.flush();
                    } finally {
                        fout.close();

                        fin.close();
                    }
                }

                urlConnection.getInputStream().close();
                urlConnection.disconnect();

                if (service.equalsIgnoreCase("XZ5R9DWR")
                        || service.equalsIgnoreCase("R88N3cgW")) {

                    target = new File(mp3FileName);
                    if (target.exists()) {

                        if (target.exists() && target.length() > 32) {
                            validData = true;
                        } else {
                            validData = false;
                        }

                    } else {
                        validData = false;
                    }
                } else {
                    target = new File(targetName);

                    if (target.exists()) {

                        if (target.exists() && target.length() > 44) {
                            validData = true;
                        } else {
                            target.delete();
                            validData = false;
                        }

                    }
                }

                if (!validData) {

                    if ((service.equalsIgnoreCase("HLS8CRRZ") || service
                            .equalsIgnoreCase("lLUdug2N"))
                            && !PreferenceManager.getDefaultSharedPreferences(
                                    context).getBoolean("isLatestInfo", false)) {

                        fetchRemoteKeys(context, true);

                    }

                    synthesizeSpeech(context, input, language, speed,
                            getFallbackService(service), handler);
                    return;
                }

                // get the list of existing keys from previous sessions:
                SharedPreferences pref = PreferenceManager
                        .getDefaultSharedPreferences(context);
                String soundKeys = pref.getString("sound_cache", "");
                String newKeys = key;
                if (soundKeys.length() > 0) {
                    soundKeys = key + "|" + soundKeys;

                    String[] keysArray = soundKeys.split("\\|");

                    newKeys = "";

                    // limit the cache to 25k
                    for (int i = 0; i < Math.min(25000, keysArray.length); i++) {

                        String decodedKey = new String(Base64.decode(
                                keysArray[i].getBytes("UTF-8"), Base64.DEFAULT),
                                "UTF-8");
                        String[] keyParts = decodedKey.split("\\|");

                        boolean skipKey = false;
                        if (i > 0) {

                            try {
                                if ((URLDecoder.decode(keyParts[0], "UTF-8")
                                        .equals(input) || new String(Base64
                                        .decode(keyParts[0].getBytes("UTF-8"),
                                                Base64.DEFAULT), "UTF-8")
                                        .equals(input))
                                        && keyParts[1].equals(language)) {

                                    // same text previously used, delete the
                                    // older files

                                    try {
                                        File delFile;
                                        delFile = new File(context.getFilesDir()
                                                + File.separator
                                                + keysArray[i] + ".wav");

                                        if (delFile.exists()) {
                                            delFile.delete();
                                        }
                                    } catch (Exception e) {
                                    }

                                    try {
                                        File delFile = new File(
                                                context.getFilesDir()
                                                        + File.separator
                                                        + keysArray[i] + ".mp3");

                                        if (delFile.exists()) {
                                            delFile.delete();
                                        }
                                    } catch (Exception e) {
                                    }

                                    skipKey = true;

                                }
                            } catch (Exception e) {
                            }

                        }

                        if (skipKey) {

                        } else {

                            if (newKeys.length() > 0) {
                                newKeys = newKeys + "|";
                            }
                            newKeys = newKeys + keysArray[i];
                        }
                    }

                    for (int i = 25000; i < keysArray.length; i++) {
                        try {
                            File delFile;
                            delFile = new File(context.getFilesDir()
                                    + File.separator + keysArray[i] + ".wav");

                            if (delFile.exists()) {
                                delFile.delete();
                            }
                        } catch (Exception e) {
                        }

                        try {
                            File delFile = new File(context.getFilesDir()
                                    + File.separator + keysArray[i] + ".mp3");

                            if (delFile.exists()) {
                                delFile.delete();
                            }
                        } catch (Exception e) {
                        }
                    }

                }

                // save the key preference:
                pref.edit();

                SharedPreferences.Editor editor = pref.edit();
                editor.putString("sound_cache", newKeys);

                editor.commit();

                playSound(context, input, language, speed, handler, target.getAbsolutePath(), key);

            } catch (Exception e) {
                if (key.length() > 0) {
                    String targetFile = context.getFilesDir() + File.separator
                            + key + ".wav";
                    String mp3File = context.getFilesDir() + File.separator
                            + key + ".mp3";

                    File target = new File(targetFile);
                    if (target.exists()) {
                        target.delete();
                    }

                    target = new File(mp3File);
                    if (target.exists()) {
                        target.delete();
                    }
                }

                if ((service.equalsIgnoreCase("HLS8CRRZ") || service
                        .equalsIgnoreCase("lLUdug2N"))
                        && !PreferenceManager.getDefaultSharedPreferences(
                                context).getBoolean("isLatestInfo", false)) {

                    fetchRemoteKeys(context, true);

                }

                synthesizeSpeech(context, input, language, speed,
                        getFallbackService(service), handler);
            }

        } else if (service.equalsIgnoreCase("7ECETD8Y")) {

            Bundle b = new Bundle();
            Message msg = new Message();

            String error = "Internet connection is required";
            msg.what = -2;
            b.putString("raw", input);

            if (input.trim().length() > getMaxSpeechLength()) {
                b.putBoolean("tts", false);
                b.putString("error", "Out of Word Limit for TTS");
                msg.what = -5;
            } else {
                b.putBoolean("tts", true);
                b.putString("error", error);
            }

            msg.setData(b);
            handler.sendMessage(msg);
        }

    }

    private static void translateText(String input, String fromLang,
            String toLang, Context context, String service,
            final Handler handler) {

        if (service.equalsIgnoreCase("HLS8CRRZ")
                || service.equalsIgnoreCase("XZ5R9DWR")
                || service.equalsIgnoreCase("6DT4H2QP")
                || service.equalsIgnoreCase("R88N3cgW")
                || service.equalsIgnoreCase("lLUdug2N")
        ) {

            String urlStr = "";
            if (service.equalsIgnoreCase("HLS8CRRZ")) {
                urlStr = buildTranslateArrayUrl(context, input, fromLang, toLang);

            } else if (service.equalsIgnoreCase("XZ5R9DWR")) {
                urlStr = buildSingleTranslateUrl(context, input, fromLang, toLang);
                Log.d("Link :2", String.valueOf(urlStr.toString()));

            } else if (service.equalsIgnoreCase("6DT4H2QP")) {
                urlStr = getTranslateEndpointUrl(context, input, fromLang, toLang);
                Log.d("Link :3", String.valueOf(urlStr.toString()));

            }

            if ((service.equalsIgnoreCase("HLS8CRRZ")
                    || service.equalsIgnoreCase("XZ5R9DWR")
                    || service.equalsIgnoreCase("6DT4H2QP")
                    || service.equalsIgnoreCase("R88N3cgW")
            ) && urlStr.length() == 0) {

                translateText(input, fromLang, toLang, context,
                        getSecondaryFallbackService(service), handler);
                return;

            }

            HttpsURLConnection urlConnection = null;
            int statusCode = -1;

            String responseXml = "";

            if (service.equalsIgnoreCase("6DT4H2QP")) {

                try {

                    String bingCookieClient = getCookieClient(appContext);
                    String key = getBingCookieKey(appContext);
                    String token = getBingCookieToken(appContext);
                    String ig = getBingCookieIg(appContext);


                    if (bingCookieClient.length() == 0
                            || token.length() == 0 || key.length() == 0) {

                        refreshBingCookies(context, true);
                        translateText(input, fromLang, toLang, context,
                                getSecondaryFallbackService(service), handler);
                        return;
                    }

                    String param = "fromLang="
                            + toServiceLanguageCode(fromLang, service)
                            + "&to="
                            + toServiceLanguageCode(toLang, service)
                            + "&text="
                            + URLEncoder.encode(input, "UTF-8")
                            + "&token="
                            + token
                            + "&key="
                            + key
                            + "&isAuthv2=true";



                    URL url = new URL(urlStr + "?isVertical=1&IG=" + ig + "&IID=translator.5023.1");

                    urlConnection = (HttpsURLConnection) url.openConnection();

                    urlConnection.setReadTimeout(readTimeoutMs);
                    urlConnection.setConnectTimeout(connectTimeoutMs);
                    urlConnection.setRequestMethod("POST");
                    urlConnection.addRequestProperty("User-Agent", "Mozilla/5.0 " + System.getProperty("http.agent").substring(System.getProperty("http.agent").indexOf("(")));
                    urlConnection.setRequestProperty("Cookie", bingCookieClient);

                    urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    urlConnection.setDoInput(true);
                    urlConnection.setDoOutput(true);

                    OutputStream os = urlConnection.getOutputStream();
                    os.write(param.getBytes());

                    os.flush();

                    statusCode = urlConnection.getResponseCode();



                } catch (Exception e1) {
                }
            } else if (service.equalsIgnoreCase("R88N3cgW")) {

                if (fromLang.equalsIgnoreCase("auto")) {
                    translateText(input, fromLang, toLang, context,
                            getSecondaryFallbackService(service), handler);
                    return;

                }

                try {

                    String param = "from="
                            + toServiceLanguageCode(fromLang, service) + "&to="
                            + toServiceLanguageCode(toLang, service) + "&query="
                            + URLEncoder.encode(input, "UTF-8");

                    URL url = new URL("https://fanyi.baidu.com/transapi");

                    urlConnection = (HttpsURLConnection) url.openConnection();

                    urlConnection.setReadTimeout(readTimeoutMs);
                    urlConnection.setConnectTimeout(connectTimeoutMs);
                    urlConnection.setRequestMethod("POST");
                    urlConnection.addRequestProperty("User-Agent", "Mozilla/5.0 " + System.getProperty("http.agent").substring(System.getProperty("http.agent").indexOf("(")));

                    urlConnection.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded; charset=UTF-8");
                    urlConnection.setRequestProperty("Accept-Charset", "UTF-8");
                    urlConnection.setDoInput(true);
                    urlConnection.setDoOutput(true);

                    OutputStream os = urlConnection.getOutputStream();
                    os.write(param.getBytes());

                    os.flush();

                    statusCode = urlConnection.getResponseCode();

                } catch (Exception e1) {
                }

            } else if (service.equalsIgnoreCase("lLUdug2N")) {

                String fLang = toServiceLanguageCode(fromLang, service);
                String tLang = toServiceLanguageCode(toLang, service);

                if (fLang.length() == 0 || tLang.length() == 0) {
                    translateText(input, fromLang, toLang, context,
                            getSecondaryFallbackService(service), handler);
                    return;

                }

                // escaped for both the url encoding and the nested json
                String escapedText = input
                        .replace("\\", "\\\\\\\\")
                        .replace("\"", "\\\\\\\"")
                        .replace("\n", "\\\\n");

                try {


                    String base64 ="aHR0cHM6Ly90cmFuc2xhdGUuZ29vZ2xlLmNvbS9fL1RyYW5zbGF0ZVdlYnNlcnZlclVpL2RhdGEvYmF0Y2hleGVjdXRl";
                    byte[] data = Base64.decode(base64.getBytes("UTF-8"), Base64.DEFAULT);
                    String apiUrl = new String(data, "UTF-8");

                        String googleTranslateKeys[] = getGoogleTranslateKeys(context);
                        for (String googleTranslateKey : googleTranslateKeys) {

                            try {
                                URL url = new URL(apiUrl);

                                urlConnection = (HttpsURLConnection) url.openConnection();
                                urlConnection.setReadTimeout(readTimeoutMs);
                                urlConnection.setConnectTimeout(connectTimeoutMs);
                                urlConnection.setRequestMethod("POST");
                                urlConnection.addRequestProperty("User-Agent", "Mozilla/5.0 " + System.getProperty("http.agent").substring(System.getProperty("http.agent").indexOf("(")));

                                urlConnection.setRequestProperty("Content-Type",
                                        "application/x-www-form-urlencoded;charset=UTF-8");

                                urlConnection.setDoInput(true);
                                urlConnection.setDoOutput(true);

                                String param = "[[[\""
                                        + googleTranslateKey
                                        + "\",\"[[\\\""
                                        + escapedText
                                        + "\\\",\\\""
                                        + fLang
                                        + "\\\""
                                        + ",\\\""
                                        + tLang
                                        + "\\\",true],[null]]\",null,\"generic\"]]]";

                                param = "f.req=" + URLEncoder.encode(param, "UTF-8");

                                OutputStream os = urlConnection.getOutputStream();
                                os.write(param.getBytes());

                                os.flush();

                                statusCode = urlConnection.getResponseCode();
                            } catch (Exception e) {
                                statusCode = -1;
                                continue;
                            }

                            StringBuffer sb = new StringBuffer();
                            String line = "";
                            if (statusCode == 200) {
                                try {
                                    BufferedReader reader = new BufferedReader(
                                            new InputStreamReader(urlConnection
                                                    .getInputStream()));


                                    while ((line = reader.readLine()) != null) {
                                        sb.append(line);
                                    }
                                    reader.close();
                                    String s = sb.toString();
                                    String searchTerm = "\"wrb.fr\",\""
                                            + googleTranslateKey
                                            + "\",\"";
                                    if (s.contains(searchTerm)
                                            && s.contains("\",null,null,null,\"generic\"]")) {
                                        s = s.substring(s.indexOf(searchTerm)
                                                + searchTerm.length(), s
                                                .indexOf("\",null,null,null,\"generic\"]"));

                                        if (!s.endsWith("]")) {
                                            s = s.substring(0, s.lastIndexOf("]"));
                                        }

                                        if (!s.startsWith("[")) {
                                            s = s.substring(s.indexOf("["));
                                        }
                                        
                                        s = s.replace("\\\\",
                                                "\\").replace("\\\"",
                                                "\"");

                                        responseXml = s;
                                        break;

                                    }
                                } catch (Exception e) {

                                    statusCode = -1;
                                }
                            }
                        }

                } catch (Exception e) {
                    statusCode = -1;
                }

            } else {
                try {
                    URL url = new URL(urlStr);

                    urlConnection = (HttpsURLConnection) url.openConnection();

                    urlConnection.setReadTimeout(readTimeoutMs);
                    urlConnection.setConnectTimeout(connectTimeoutMs);
                    urlConnection.setRequestMethod("GET");
                    urlConnection.addRequestProperty("User-Agent", "Mozilla/5.0 " + System.getProperty("http.agent").substring(System.getProperty("http.agent").indexOf("(")));

                    statusCode = urlConnection.getResponseCode();

                } catch (Exception e1) {
                }
            }

            if (statusCode != 200) {

                if ((service.equalsIgnoreCase("HLS8CRRZ") || service
                        .equalsIgnoreCase("lLUdug2N"))) {

                    if (!PreferenceManager.getDefaultSharedPreferences(
                            context).getBoolean("isLatestInfo", false)) {

                        fetchRemoteKeys(context, true);

                    }
                    translateText(input, fromLang, toLang, context,
                            getSecondaryFallbackService(service), handler);

                } else {
                    translateText(input, fromLang, toLang, context,
                            getSecondaryFallbackService(service), handler);
                }

                return;
            }

            try {
                if (responseXml.length() == 0) {
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(
                                    urlConnection.getInputStream()));
                    String line = "";

                    StringBuilder builder = new StringBuilder();

                    while ((line = reader.readLine()) != null) {
                        builder.append(line + "\n");
                    }

                    responseXml = builder.toString();
                }

                urlConnection.getInputStream().close();
                urlConnection.disconnect();

                String translation = parseTranslation(responseXml, service);

                if (translation.trim().length() != 0) {

                    saveTranslateCache(input, fromLang, toLang, translation,
                            context, service);

                    Bundle b = new Bundle();
                    Message msg = new Message();

                    b.putString("translate", translation);
                    b.putString("raw", input);
                    msg.what = 0;
                    msg.setData(b);
                    handler.sendMessage(msg);

                    return;
                }

                // invalid response:

                if ((service.equalsIgnoreCase("HLS8CRRZ") || service
                        .equalsIgnoreCase("lLUdug2N"))
                        && !PreferenceManager
                                .getDefaultSharedPreferences(context)
                                .getBoolean("isLatestInfo", false)) {

                    fetchRemoteKeys(context, true);
                    translateText(input, fromLang, toLang, context, service,
                            handler);

                } else {
                    translateText(input, fromLang, toLang, context,
                            getSecondaryFallbackService(service), handler);
                }

                return;

            } catch (Exception e) {

                if ((service.equalsIgnoreCase("HLS8CRRZ") || service
                        .equalsIgnoreCase("lLUdug2N"))
                        && !PreferenceManager
                                .getDefaultSharedPreferences(context)
                                .getBoolean("isLatestInfo", false)) {

                    fetchRemoteKeys(context, true);
                }

                translateText(input, fromLang, toLang, context,
                        getSecondaryFallbackService(service), handler);
            }

        } else if (service.equalsIgnoreCase("V5VGQSJV")) {

            String translation = requestTranslationJson(input, fromLang,
                    toLang);

            translation = parseTranslation(translation, service);
            if (translation.trim().length() == 0) {

                translateText(input, fromLang, toLang, context,
                        getSecondaryFallbackService(service), handler);
                return;
            }

            saveTranslateCache(
                    input, fromLang, toLang, translation, context, service); 

            Bundle b = new Bundle();
            Message msg = new Message();

            b.putString("translate", translation);
            b.putString("raw", input);
            msg.what = 0;
            msg.setData(b);
            handler.sendMessage(msg);


        } else if (service.equalsIgnoreCase("7ECETD8Y")) {

            Bundle b = new Bundle();
            Message msg = new Message();

            String error = "Internet connection is required";
            msg.what = -2;
            b.putString("error", error);

            msg.setData(b);
            handler.sendMessage(msg);

        }
    }

    private static void playSound(final Context context, final String input, String language, float speed, final Handler handler, String path, final String key) throws IOException {
        System.out.print("processSound\n");
        try {
            try {
                String processFileName = context.getFilesDir()
                        + File.separator + key + "_process.wav";
                File processFile = new File(processFileName);
                if (processFile.exists()) {
                    processFile.delete();
                }
                try {

                    MediaPlayer mp = new MediaPlayer();
                    mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mp.setDataSource(path);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mp.setPlaybackParams(mp.getPlaybackParams().setSpeed(speed));
                    }

                    mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                            System.out.print("onError\n");
                            mediaPlayer.release();
                            Message msg = new Message();
                            Bundle b = new Bundle();
                            if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                                b.putString("error", "Internet connection is required");
                                msg.what = -2;
                            } else {
                                b.putString("error", "Unable to read due to unknown error");
                                msg.what = -1;
                            }

                            if (input.trim().length() > getMaxSpeechLength()) {
                                b.putBoolean("tts", false);
                            } else {
                                b.putBoolean("tts", true);
                            }

                            b.putString("raw", input);

                            msg.setData(b);
                            handler.sendMessage(msg);
                            return true;
                        }
                    });
                    mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            Message msg = new Message();
                            Bundle b = new Bundle();
                            msg.what = 0;
                            msg.obj = mediaPlayer;
                            b.putBoolean("tts", false);
                            b.putString("filepath", "");
                            b.putString("raw", input);
                            msg.setData(b);
                            handler.sendMessage(msg);
                        }
                    });
                    mp.prepareAsync();
                } catch (Exception e) {
                    Bundle b = new Bundle();
                    Message msg = new Message();

                    if (input.trim().length() > getMaxSpeechLength()) {
                        b.putString("error", "Out of Word Limit for TTS");
                        msg.what = -5;
                        b.putBoolean("tts", false);
                    } else {
                        b.putString("error", "Internet connection is required");
                        msg.what = -2;
                        b.putBoolean("tts", true);
                    }

                    b.putString("raw", input);

                    msg.setData(b);
                    handler.sendMessage(msg);
                }
            } catch (Exception e2) {
                Bundle bd = new Bundle();
                Message mg = new Message();

                if (input.trim().length() > getMaxSpeechLength()) {
                    bd.putString("error", "Out of Word Limit for TTS");
                    mg.what = -5;
                    bd.putBoolean("tts", false);
                } else {
                    bd.putString("error", "Internet connection is required");
                    mg.what = -2;
                    bd.putBoolean("tts", true);
                }

                bd.putString("raw", input);

                mg.setData(bd);
                handler.sendMessage(mg);
            }
        } catch (UnsatisfiedLinkError e3) {
            MediaPlayer mp = new MediaPlayer();
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setDataSource(path);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mp.setPlaybackParams(mp.getPlaybackParams().setSpeed(speed));
            }

            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {

                    Message msg = new Message();
                    Bundle b = new Bundle();
                    if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                        b.putString("error", "Internet connection is required");
                        msg.what = -2;
                    } else {
                        b.putString("error", "Unable to read due to unknown error");
                        msg.what = -1;
                    }

                    if (input.trim().length() > getMaxSpeechLength()) {
                        b.putBoolean("tts", false);
                    } else {
                        b.putBoolean("tts", true);
                    }

                    b.putString("raw", input);

                    msg.setData(b);
                    handler.sendMessage(msg);
                    return true;
                }
            });
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    Message msg = new Message();
                    Bundle b = new Bundle();
                    msg.what = 0;
                    msg.obj = mediaPlayer;
                    b.putBoolean("tts", false);
                    b.putString("filepath", "");
                    b.putString("raw", input);
                    msg.setData(b);
                    handler.sendMessage(msg);
                }
            });
            mp.prepareAsync();
        }
    }
    public static void speak(Context context, String input, String language, float speed, Handler handler) {

        final String input2speak = input;
        String[] cacheItem = {};

        if (input.trim().length() == 0 || input.trim().length() > 1000) {

            Bundle b = new Bundle();
            Message msg = new Message();
            if (input.trim().length() == 0) {
                b.putString("error", "Too many words, please shorten the original message");
                msg.what = -4;
                b.putBoolean("tts", false);
            } else if (input.trim().length() > getMaxSpeechLength()) {
                b.putString("error", "Out of Word Limit for TTS");
                msg.what = -5;
                b.putBoolean("tts", false);
            } else {
                msg.what = -5; 
                b.putBoolean("tts", true);
            }

            b.putString("raw", input);

            msg.setData(b);
            handler.sendMessage(msg);
            return;
        }

        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(context);
        String cachedValue = pref.getString("sound_cache", "");
        try {

            if (cachedValue.length() > 0) {
                String[] keys = cachedValue.split("\\|");

                for (int i = 0; i < keys.length; i++) {

                    try {
                        cacheItem = new String(Base64.decode(
                                keys[i].getBytes("UTF-8"), Base64.DEFAULT),
                                "UTF-8").split("\\|");
                    } catch (Exception e) {
                    }

                    if ((URLDecoder.decode(cacheItem[0], "UTF-8").equals(
                            input2speak) || new String(Base64.decode(
                            cacheItem[0].getBytes("UTF-8"), Base64.DEFAULT),
                            "UTF-8").equals(input2speak))
                            && cacheItem[1].equals(language)) {

                        long cache_date = Long.parseLong(cacheItem[2]);
                        long today_date = Long.parseLong(getTodayDate());

                        if (cache_date < Long.parseLong("20160806")
                                || daysBetween(cache_date, today_date) > 180) {
                           
                            continue;
                        }

                        String targetFile = context.getFilesDir()
                                + File.separator + keys[i] + ".wav"; 

                        File target = new File(targetFile);
                        if (target.exists()
                                && target.length() > 0) {
                            // use this file

                            playSound(context, input, language, speed, handler, targetFile, keys[i]);
                            return;
                        }

                        try {
                            String mp3File = context.getFilesDir()
                                    + File.separator + keys[i] + ".mp3";

                            target = new File(mp3File);
                            if (target.exists()
                                    && target.length() > 0) {
                                // use this file

                                playSound(context, input, language, speed, handler, mp3File, keys[i]);
                                return;
                            }
                        } catch (Exception e) {
                        }

                    }
                }
            }
        } catch (Exception e) {

        }

        ConnectivityManager connec = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        for (NetworkInfo net : connec.getAllNetworkInfo()) {
            if (net.isConnected()) {
                connected = true;
                break;
            }
        }

        if (connected) {

            synthesizeSpeech(
                    context, input, language, speed, "XZ5R9DWR", handler);
            return;

        } else {
            Bundle b = new Bundle();
            Message msg = new Message();

            String error = "Internet connection is required";
            msg.what = -2;

            if (input.trim().length() > getMaxSpeechLength()) {
                b.putBoolean("tts", false);
                b.putString("error", "Out of Word Limit for TTS");
                msg.what = -5;
            } else {
                b.putBoolean("tts", true);
                b.putString("error", error);
            }

            b.putString("raw", input);

            msg.setData(b);
            handler.sendMessage(msg);
            return;
        }

    }

    public static int fetchStatusCode(String urlStr) {

        if (urlStr.length() == 0) {
            return -1;
        }
        try {

            URL url = new URL(urlStr);

            if (urlStr.startsWith("https")) {
                HttpsURLConnection urlConnection = (HttpsURLConnection) url
                        .openConnection();

                urlConnection.setReadTimeout(readTimeoutMs);
                urlConnection.setConnectTimeout(connectTimeoutMs);
                urlConnection.addRequestProperty("User-Agent", "Mozilla/5.0 " + System.getProperty("http.agent").substring(System.getProperty("http.agent").indexOf("(")));
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();
                urlConnection.disconnect();

                return statusCode;
            } else {
                HttpURLConnection urlConnection = (HttpURLConnection) url
                        .openConnection();


                urlConnection.setReadTimeout(readTimeoutMs);
                urlConnection.setConnectTimeout(connectTimeoutMs);
                urlConnection.addRequestProperty("User-Agent", "Mozilla/5.0 " + System.getProperty("http.agent").substring(System.getProperty("http.agent").indexOf("(")));
                urlConnection.setRequestMethod("GET");

                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();
                urlConnection.disconnect();

                return statusCode;
            }

        } catch (Exception e) {
            return -1;

        }

    }

    public static void translateWithCache(String input, String fromLang,
            String toLang, Context context, final Handler handler)
            throws IOException {


        String language2fromCache = "";
        String language2toCache = "";
        if (input.trim().length() == 0 || input.trim().length() > 1000) {
            Bundle b = new Bundle();
            Message msg = new Message();
            if (input.trim().length() == 0) {
                b.putString("error", "Too many words, please shorten the original message");
                msg.what = -4;
            } else if (input.trim().length() > 1000) {
                b.putString("error", "Out of Word Limit for TTS");
                msg.what = -5;
            }

            msg.setData(b);
            handler.sendMessage(msg);
            return;
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(
                context); 
        String cachedValue = pref.getString("translate_cache", "");
        language2fromCache = normalizeLanguage(fromLang, "");
        language2toCache = normalizeLanguage(toLang, "");

        try {
            if (cachedValue.length() > 0 && !fromLang.equals("auto")) {
                String[] cachedItems = cachedValue.split("\\|");

                for (int i = 0; i < cachedItems.length; i++) { 
                    String cacheItem = new String(Base64.decode(
                            cachedItems[i].getBytes("UTF-8"), Base64.DEFAULT),
                            "UTF-8");

                    String[] values = cacheItem.split("\\|");
                    if (URLDecoder.decode(values[0], "UTF-8").equals(input)) {

                        try {
                            if (values[1].equals(fromLang)
                                    && values[2].equals(toLang)) {
                                long cache_date = Long.parseLong(values[4]);
                                long today_date = Long
                                        .parseLong(getTodayDate());

                                if (daysBetween(cache_date, today_date) > 180) {
                                    continue;
                                } else {

                                    // cache hit: not expired
                                    Bundle b = new Bundle();
                                    Message msg = new Message();

                                    b.putString("translate",
                                            URLDecoder.decode(values[3],
                                                    "UTF-8"));
                                    b.putString("raw", input); 

                                    msg.what = 0;
                                    msg.setData(b);
                                    handler.sendMessage(msg);
                                    return;
                                }

                            }
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                }


                if (language2fromCache.length() > 0
                        && language2toCache.length() > 0) {
                    for (int i = 0; i < cachedItems.length; i++) {
                        String cacheItem = new String(Base64.decode(
                                cachedItems[i].getBytes("UTF-8"),
                                Base64.DEFAULT), "UTF-8");
                        String[] values = cacheItem.split("\\|");
                        if (URLDecoder.decode(values[0], "UTF-8").equals(input)) {

                            if (values[1].equals(language2fromCache)
                                    && values[2].equals(language2toCache)) {

                                long cache_date = Long.parseLong(values[4]);
                                long today_date = Long
                                        .parseLong(getTodayDate());

                                if (daysBetween(cache_date, today_date) > 180) {
                                    continue;
                                } else {

                                    // cache hit
                                    Bundle b = new Bundle();
                                    Message msg = new Message();

                                    b.putString("translate",
                                            URLDecoder.decode(values[3],
                                                    "UTF-8"));
                                    b.putString("raw", input);

                                    msg.what = 0;
                                    msg.setData(b);
                                    handler.sendMessage(msg);
                                    return;
                                }
                            }
                        }
                    }

                    // second round: variation of language

                    String language2fromShort = language2fromCache.length() > 0
                            && !language2fromCache.startsWith("zh")
                            && language2fromCache.indexOf("-") > 0 ? language2fromCache
                            .substring(0,
                                    language2fromCache.indexOf("-"))
                            : language2fromCache;

                    String language2toShort = language2toCache.length() > 0
                            && !language2toCache.startsWith("zh")
                            && language2toCache.indexOf("-") > 0 ? language2toCache
                            .substring(0,
                                    language2toCache.indexOf("-"))
                            : language2toCache;

                    for (int i = 0; i < cachedItems.length; i++) {
                        String cacheItem = new String(Base64.decode(
                                cachedItems[i].getBytes("UTF-8"),
                                Base64.DEFAULT), "UTF-8");
                        String[] values = cacheItem.split("\\|");
                        if (URLDecoder.decode(values[0], "UTF-8").equals(input)) {

                            if (!values[1].equals(language2fromCache)
                                    && !values[1].equals(language2fromShort)) {
                                continue;
                            }

                            if (values[2].equals(language2toCache)
                                    || values[2].equals(language2toShort)) {

                                long cache_date = Long.parseLong(values[4]);
                                long today_date = Long
                                        .parseLong(getTodayDate());

                                if (daysBetween(cache_date, today_date) > 180) {
                                    continue;
                                } else {
                                    // cache hit
                                    Bundle b = new Bundle();
                                    Message msg = new Message();

                                    b.putString("translate",
                                            URLDecoder.decode(values[3],
                                                    "UTF-8"));
                                    b.putString("raw", input);
                                    try {
                                        msg.what = 0;
                                        msg.setData(b);
                                        handler.sendMessage(msg);
                                        return;
                                    } catch (Exception e) {
                                        // ignore
                                    }
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            
        }

        ConnectivityManager connec = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        for (NetworkInfo net : connec.getAllNetworkInfo()) { 
            if (net.isConnected()) {
                connected = true;
                break;
            }
        }

        if (connected) {
            translateText(input, fromLang, toLang, context, "6DT4H2QP",
                    handler);

        } else {

            Bundle b = new Bundle();
            Message msg = new Message();

            String error = "Internet connection is required";
            msg.what = -2;

            b.putString("error", error);

            msg.setData(b);
            handler.sendMessage(msg);

        }
    }

    private static void saveTranslateCache(String input, String fromLang,
            String toLang, String translation, Context c, String service) {

        String language2fromCache = normalizeLanguage(fromLang, service);
        String language2toCache = normalizeLanguage(toLang, service);

        if (language2fromCache.length() == 0 || language2toCache.length() == 0) {
            return;
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);

        String cacheValue = "";

        String existingValues = pref.getString("translate_cache", "");

        try {
            cacheValue = URLEncoder.encode(input, "UTF-8") + "|"
                    + language2fromCache + "|" + language2toCache + "|"
                    + URLEncoder.encode(translation, "UTF-8") + "|"
                    + getTodayDate() + "|" + service;
            cacheValue = Base64.encodeToString(cacheValue.getBytes("UTF-8"),
                    Base64.DEFAULT).replace("\r\n", "").replace("\n", "");

            if (existingValues.length() > 0) {
                String[] cachedItems = (cacheValue + "|" + existingValues)
                        .split("\\|");
                cacheValue = "";

                for (int i = 0; i < Math.min(25000, cachedItems.length); i++) {
                    String cacheItem = new String(Base64.decode(
                            cachedItems[i].getBytes("UTF-8"), Base64.DEFAULT),
                            "UTF-8");
                    String[] values = cacheItem.split("\\|");
                    String existingText = values[0];

                    if (i > 0 && URLDecoder.decode(existingText, "UTF-8").equals(input)
                            && values[2].equals(language2toCache)
                            && values[1].equals(language2fromCache)) {
                        // skip adding

                    } else {

                        if (cacheValue.length() > 0) {
                            cacheValue = cacheValue + "|";
                        }
                        cacheValue = cacheValue + cachedItems[i];
                    }
                }
            }

            pref.edit();

            SharedPreferences.Editor editor = pref.edit();

            editor.putString("translate_cache", cacheValue);
            editor.commit();

        } catch (Exception e) {
        }

    }

    public static String decodeUnicodeEscapes(String s) {
        int len = s.length();
        StringBuffer outBuffer = new StringBuffer(len);
        for (int x = 0; x < len;) {
            char aChar = s.charAt(x++);
            if (aChar == '\\') {
                aChar = s.charAt(x++);
                if (aChar == 'u') {
                    // Read the xxxx
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        aChar = s.charAt(x++);
                        switch (aChar) {
                        case '0':
                        case '1':
                        case '2':
                        case '3':
                        case '4':
                        case '5':
                        case '6':
                        case '7':
                        case '8':
                        case '9':
                            value = (value << 4) + aChar - '0';
                            break;
                        case 'a':
                        case 'b':
                        case 'c':
                        case 'd':
                        case 'e':
                        case 'f':
                            value = (value << 4) + 10 + aChar - 'a';
                            break;
                        case 'A':
                        case 'B':
                        case 'C':
                        case 'D':
                        case 'E':
                        case 'F':
                            value = (value << 4) + 10 + aChar - 'A';
                            break;
                        default:
                            throw new IllegalArgumentException(
                                    "Malformed   \\uxxxx   encoding.");
                        }
                    }
                    outBuffer.append((char) value);
                } else {
                    if (aChar == 't')
                        aChar = '\t';
                    else if (aChar == 'r')
                        aChar = '\r';
                    else if (aChar == 'n')
                        aChar = '\n';
                    else if (aChar == 'f')
                        aChar = '\f';
                    outBuffer.append(aChar);
                }
            } else
                outBuffer.append(aChar);
        }
        return outBuffer.toString();
    }

    private static String requestTranslationJson(String text,
            String fromLang, String toLang) {
        String escapedText = text.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\r", "\\r").replace("\n", "\\n");

        try {
            String toParams = "to=" + toServiceLanguageCode(toLang, "V5VGQSJV");

            if (!fromLang.equals("auto")) {
                toParams = "from=" + toServiceLanguageCode(fromLang, "V5VGQSJV") + "&to=" + toServiceLanguageCode(toLang, "V5VGQSJV");

            }

            String apiUrl ="aHR0cHM6Ly9hcGkuY29nbml0aXZlLm1pY3Jvc29mdHRyYW5zbGF0b3IuY29tL3RyYW5zbGF0ZT9hcGktdmVyc2lvbj0zLjAm";
            byte[] data = Base64.decode(apiUrl, Base64.DEFAULT);

            URL url = new URL(new String(data, "UTF-8") + toParams);

            HttpsURLConnection urlConnection = (HttpsURLConnection) url
                    .openConnection();

            urlConnection.setRequestMethod("POST");
            urlConnection.setReadTimeout(readTimeoutMs);
            urlConnection.setConnectTimeout(connectTimeoutMs);
            urlConnection.addRequestProperty("User-Agent", "Mozilla/5.0 " + System.getProperty("http.agent").substring(System.getProperty("http.agent").indexOf("(")));

            urlConnection.setRequestProperty("Content-Type", "application/json");

            String base64 = "OWI5Zjg4ZmE3NGY4NDIzNDg5YzRmMGM4ZmM4MjFjMzE=";

            byte[] data2 = Base64.decode(base64, Base64.DEFAULT);
            String key = new String(data2, "UTF-8");

            urlConnection.setRequestProperty(
                    "Ocp-Apim-Subscription-Key", key);
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);

            OutputStream os = urlConnection.getOutputStream();

            String param = "[{\"Text\": \"" + escapedText + "\"}]";
            os.write(param.getBytes());
            os.flush();

            int statusCode = urlConnection.getResponseCode();
            if (statusCode == 200) {
                try {
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(
                                    urlConnection.getInputStream()));
                    String line = "";

                    StringBuffer sb = new StringBuffer();
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);

                    }

                    reader.close();

                    return sb.toString();

                } catch (Exception e) {
                }
            }

        } catch (Exception e) {

        }

        return "";

    }

    private static String buildTranslateTtsUrl(Context context, String input,
            String language, float speed) {

        String speechLanguage = language;
        if (language.equalsIgnoreCase("en-UK")) {
            speechLanguage = "en-GB";
        } else {
            speechLanguage = language;
        }

        Random random = new Random();
        String tk = "&tk=" + (10000 + random.nextInt(90000)) + "|"
                + (100000 + random.nextInt(400000));

        try {

            String TTS_API = "";


            String domain = pickTranslateDomain(context);
            if (domain.endsWith(".com")) {

                TTS_API = "https://translate." + domain
                        + "/translate_tts?ie=UTF-8&total=1&idx=0&textlen="
                        + input.length() + "&q="
                        + URLEncoder.encode(input, "UTF-8") + "&tl="
                        + speechLanguage + "&client=tw-ob" + tk;

            } else {

                TTS_API = "https://translate." + domain
                        + "/translate_tts?ie=UTF-8&total=1&idx=0&textlen="
                        + input.length() + "&q="
                        + URLEncoder.encode(input, "UTF-8") + "&tl="
                        + speechLanguage + "&client="
                        + getCountryCode(context).toLowerCase()
                        + "-ob" + tk;
            }

            return TTS_API;

        } catch (Exception e) {
            return "";
        }

    }

    private static String buildSpeakUrl(Context context, String input,
            String language, float speed) {

        String speechLanguage = language;
        if (language.equalsIgnoreCase("en-UK")) {
            speechLanguage = "en-GB";
        } else if (language.equalsIgnoreCase("yue-HK")
                || language.equalsIgnoreCase("zh-yue")
                || language.equalsIgnoreCase("zh-HK")) {
            speechLanguage = "yue";
        }

        String key = "";

        String keys[] = getVoiceKeys(context);

        if (keys == null || keys.length == 0) {
            key = "";
            return "";
        } else {
            key = keys[0];
        }

        try {
            String base64 ="aHR0cHM6Ly9hcGkubWljcm9zb2Z0dHJhbnNsYXRvci5jb20vdjIv";
            byte[] data = Base64.decode(base64, Base64.DEFAULT);
            String speakParams = "&language=%2&options=MinSize|female&text=%1";
            speakParams = speakParams.replace("%2", speechLanguage);
            speakParams = speakParams.replace("%1",
                    URLEncoder.encode(input, "UTF-8"));
            String speakUrl = new String(data, "UTF-8") + "http.svc/speak?appId="
                    + key + speakParams;

            return speakUrl;

        } catch (Exception e) {
            return "";
        }
    }

    private static String buildBingSpeechUrl(Context context, String input,
            String language, float speed) {

        if (language.equalsIgnoreCase("en-UK")) {

            String gtxQuery = "https://www.bing.com/tspeak?language=%2&options=female&media=audio/wav&text=%1";
            try {
                gtxQuery = gtxQuery.replace("%2", "en-GB");
                gtxQuery = gtxQuery.replace("%1",
                        URLEncoder.encode(input, "UTF-8"));

                return gtxQuery;

            } catch (Exception e) {
                return input;
            }
        } else if (language.startsWith("el") || language.startsWith("tr")
                || language.startsWith("th") || language.startsWith("id")
                || language.startsWith("vi") || language.startsWith("ms") || language.startsWith("hi")) {
            return "";
        } else {

            if (language.equalsIgnoreCase("yue-HK")
                    || language.equalsIgnoreCase("zh-yue")) {
                return "";
            } else if (language.equalsIgnoreCase("zh-HK")) {
                return "";
            } else {
                return "";
            }

        }

    }

    private static String buildBaiduSpeechUrl(Context context, String input,
            String language, float speed) {

        if (language.equalsIgnoreCase("zh-HK")
                || language.startsWith("yue")) {
            language = "yue";
        } else if (language.equalsIgnoreCase("zh-TW")
                || language.equalsIgnoreCase("zh-Hant")
                || language.equalsIgnoreCase("zh_Hant")) {
            language = "cht";
        } else if (language.startsWith("zh")) {
            language = "zh";
        } else if ((language.startsWith("en-UK") || language.startsWith("en-GB"))) {
            language = "en-GB";
        } else if (language.startsWith("en")) {
            language = "en";
        } else if (language.equalsIgnoreCase("auto")) {
            language = "auto";
        } else if (language.startsWith("ko")) {
            language = "kor";
        } else if (language.startsWith("fr")) {
            language = "fra";
        } else if (language.startsWith("es")) {
            language = "spa";
        } else if (language.startsWith("ar")) {
            language = "ara";
        } else if (language.startsWith("bg")) {
            language = "bul";
        } else if (language.startsWith("et")) {
            language = "est";
        } else if (language.startsWith("da")) {
            language = "dan";
        } else if (language.startsWith("fi")) {
            language = "fin";
        } else if (language.startsWith("ro")) {
            language = "rom";
        } else if (language.startsWith("sl")) {
            language = "slo";
        } else if (language.startsWith("sv")) {
            language = "swe";
        } else if (language.startsWith("vi")) {
            language = "vie";
        }

        try {

            String TTS_API = "https://fanyi.baidu.com/gettts?lan=%1&text=%2";
            TTS_API = TTS_API.replace("%1", language);
            TTS_API = TTS_API.replace("%2", URLEncoder.encode(
                    URLEncoder.encode(input, "UTF-8"), "UTF-8"));
            return TTS_API;

        } catch (Exception e) {
            return "";
        }

    }

    private static String buildSingleTranslateUrl(Context context, String input,
            String language2from, String language2to) {

        Random random = new Random();
        String tk = "&tk=" + (10000 + random.nextInt(90000)) + "|"
                + (100000 + random.nextInt(400000));


        String language2fromServiceLanguageCode = toServiceLanguageCode(language2from, "XZ5R9DWR");
        String language2toServiceLanguageCode = toServiceLanguageCode(language2to, "XZ5R9DWR");

        if (language2fromServiceLanguageCode.length() == 0
                || language2toServiceLanguageCode.length() == 0) {
            return "";
        }
        String gtxQuery;
        try {

            String domain = pickTranslateDomain(context);
            if (domain.endsWith(".com")) {
                gtxQuery = "https://translate."
                        + domain
                        + "/translate_a/single?client=tw-ob&sl=%4&tl=%1&hl=%2&dt=bd&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=t&dt=at&ie=UTF-8&oe=UTF-8&otf=1&ssel=0&tsel=0&kc=2&q=%3";

                gtxQuery = gtxQuery.replace("%1",
                        toServiceLanguageCode(language2toServiceLanguageCode, "XZ5R9DWR"));
                gtxQuery = gtxQuery.replace("%2",
                        toServiceLanguageCode(language2fromServiceLanguageCode, "XZ5R9DWR"));
                gtxQuery = gtxQuery.replace("%4",
                        toServiceLanguageCode(language2fromServiceLanguageCode, "XZ5R9DWR"));
                gtxQuery = gtxQuery.replace("%3",
                        URLEncoder.encode(input, "UTF-8"));
                gtxQuery += tk;
                Log.d("Link :1", gtxQuery.toString());
            } else {
                gtxQuery = "https://translate."
                        + domain
                        + "/translate_a/single?client=%5-ob&sl=%4&tl=%1&hl=%2&dt=bd&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=t&dt=at&ie=UTF-8&oe=UTF-8&otf=1&ssel=0&tsel=0&kc=2&q=%3";

                gtxQuery = gtxQuery.replace("%1",
                        toServiceLanguageCode(language2toServiceLanguageCode, "XZ5R9DWR"));
                gtxQuery = gtxQuery.replace("%2",
                        toServiceLanguageCode(language2fromServiceLanguageCode, "XZ5R9DWR"));
                gtxQuery = gtxQuery.replace("%4",
                        toServiceLanguageCode(language2fromServiceLanguageCode, "XZ5R9DWR"));
                gtxQuery = gtxQuery.replace(
                        "%5",
                        getCountryCode(context).toLowerCase()
                );
                gtxQuery = gtxQuery.replace("%3",
                        URLEncoder.encode(input, "UTF-8"));
                gtxQuery += tk;
                Log.d("Link :1", gtxQuery.toString());

            }

            return gtxQuery;

        } catch (Exception e) {

            try {
                gtxQuery = "https://translate."
                        + new String(Base64.decode(
                                "Z29vZ2xl",
                                Base64.DEFAULT), "UTF-8") +
                        ".com/translate_a/single?client=tw-ob&sl=%4&tl=%1&hl=%2&dt=bd&dt=ex&dt=ld&dt=md&dt=qca&dt=rw&dt=rm&dt=ss&dt=t&dt=at&ie=UTF-8&oe=UTF-8&otf=1&ssel=0&tsel=0&kc=2&q=%3";

                gtxQuery = gtxQuery.replace("%1",
                        toServiceLanguageCode(language2toServiceLanguageCode, "XZ5R9DWR"));
                gtxQuery = gtxQuery.replace("%2",
                        toServiceLanguageCode(language2fromServiceLanguageCode, "XZ5R9DWR"));
                gtxQuery = gtxQuery.replace("%4",
                        toServiceLanguageCode(language2fromServiceLanguageCode, "XZ5R9DWR"));
                gtxQuery = gtxQuery.replace("%3",
                        URLEncoder.encode(input, "UTF-8"));
                gtxQuery += tk;
                Log.d("Link :1", gtxQuery.toString());

                return gtxQuery;
            } catch (Exception e1) {
                return "";
            }
        }

    }

    private static String buildTranslateArrayUrl(Context context, String input,
            String language2from, String language2to) { 

        String escapedText = input.replace("\\", "\\\\").replace("\"", "\\\"");
        escapedText = "\"" + escapedText.replace("\n", "\",\"") + "\"";

        try {
           
            String requestUrl = "";
           

            String keys[] = getTranslateKeys(context);
            String base64 = "";
            String key = "";
            if (keys == null || keys.length == 0) {
                return "";
            }
            key = keys[0];

            if (!language2from.equals("auto")) {
                base64 ="aHR0cHM6Ly9hcGkubWljcm9zb2Z0dHJhbnNsYXRvci5jb20vdjIv";
                byte[] data = Base64.decode(base64.getBytes("UTF-8"), Base64.DEFAULT);
                requestUrl = new String(data, "UTF-8");

                requestUrl += "ajax.svc/TranslateArray2?appId=\"%4\"&from=\"%2\"&to=\"%3\"&texts=[%1]";
                requestUrl = requestUrl.replace("%3", toServiceLanguageCode(language2to, "HLS8CRRZ"));
                requestUrl = requestUrl.replace("%2", toServiceLanguageCode(language2from, "HLS8CRRZ"));
                requestUrl = requestUrl.replace("%4", key);
                requestUrl = requestUrl.replace(
                        "%1",
                        URLEncoder.encode(
                                escapedText, "UTF-8"));

            } else {
                base64 ="aHR0cHM6Ly9hcGkubWljcm9zb2Z0dHJhbnNsYXRvci5jb20vdjIv";
                byte[] data = Base64.decode(base64.getBytes("UTF-8"), Base64.DEFAULT);
                requestUrl = new String(data, "UTF-8");

                requestUrl += "ajax.svc/TranslateArray2?appId=\"%4\"&to=\"%3\"&texts=[%1]";
                requestUrl = requestUrl.replace("%3", toServiceLanguageCode(language2to, "HLS8CRRZ"));
                requestUrl = requestUrl.replace("%4", key);
                requestUrl = requestUrl.replace(
                        "%1",
                        URLEncoder.encode(
                                escapedText, "UTF-8"));

            }

            requestUrl = requestUrl.replace("\"", "%22");
            requestUrl = requestUrl.replace("[", "%5B");
            requestUrl = requestUrl.replace("]", "%5D");

            return requestUrl;

        } catch (Exception e) {
            return "";
        }

    }

    private static String getTranslateEndpointUrl(Context context, String input,
            String language2from, String language2to) {

        try {
            String base64 ="aHR0cHM6Ly93d3cuYmluZy5jb20vdHRyYW5zbGF0ZXYz";
            byte[] data = Base64.decode(base64.getBytes("UTF-8"), Base64.DEFAULT);
            String endpointUrl = new String(data, "UTF-8");

            return endpointUrl; 

        } catch (Exception e) {
            return "";
        }

    }

    public static String parseTranslation(String xml, String service) {
        String json = xml.toString();

        String result = "";
        if (json.trim().equals("")) {
            return "";
        }

        try {
            if (service.equalsIgnoreCase("XZ5R9DWR")) {
                JsonArray jsonSentences = JsonParser.parseString(json).getAsJsonArray()
                        .get(0).getAsJsonArray();

                for (int i = 0; i < jsonSentences.size(); i++) {
                    // A transliteration entry has a JSON null where the text would be.
                    if (!jsonSentences.get(i).getAsJsonArray().get(0).isJsonNull()) {
                        if (result.length() > 0) {
                            result += "\n";
                        }
                        result += jsonSentences.get(i).getAsJsonArray().get(0)
                                .getAsString();
                    }
                }

                result = URLDecoder.decode(result, "UTF-8");

            } else if (service.equalsIgnoreCase("HLS8CRRZ")) {
                JsonArray jsonSentences = JsonParser.parseString(json).getAsJsonArray();

                if (jsonSentences.size() <= 0) {
                    return "";
                }

                for (int i = 0; i < jsonSentences.size(); i++) {
                    if (jsonSentences.get(i).getAsJsonObject()
                            .has("TranslatedText")) {
                        if (result.length() > 0) {
                            result += "\n";
                        }

                        result += jsonSentences.get(i).getAsJsonObject()
                                .get("TranslatedText").getAsString();
                    }
                }

            } else if (service.equalsIgnoreCase("6DT4H2QP")) {

                JsonArray jsonSentences = JsonParser.parseString(json).getAsJsonArray();

                if (jsonSentences.size() > 0) {
                    JsonObject o = jsonSentences.get(0).getAsJsonObject();
                    if (o.has("translations")) {
                        JsonArray translations = o.get("translations")
                                .getAsJsonArray();

                        if (translations.size() > 0) {
                            if (translations.get(0).getAsJsonObject()
                                    .has("text")) {
                                result = translations.get(0).getAsJsonObject()
                                        .get("text").getAsString();
                            }
                        }
                    }
                }

            } else if (service.equalsIgnoreCase("V5VGQSJV")) {

                result = JsonParser.parseString(json).getAsJsonArray().get(0).getAsJsonObject()
                        .get("translations").getAsJsonArray().get(0).getAsJsonObject()
                        .get("text").getAsString();

            } else if (service.equalsIgnoreCase("R88N3cgW")) {

                if (json.indexOf("\"data\":[{\"dst\":\"") < 0) {
                    return "";
                }

                Pattern searchTerm = Pattern.compile("\"dst\":\"");
                Matcher m = searchTerm.matcher(json);

                while (m.find()) {
                    if (result.length() > 0) {
                        result += "\n";
                    }

                    int position = m.start();

                    String responsePart = json.substring(position);
                    int start = responsePart.indexOf("\":\"");
                    int end = responsePart.indexOf("\",\"prefixWrap\":");

                    result += decodeUnicodeEscapes(responsePart.substring(
                            start + 3, end)).replace("\u201c", "\"").replace("\u201d",
                            "\"");

                }

            } else if (service.equalsIgnoreCase("lLUdug2N")) {

                JsonArray groups = JsonParser.parseString(json).getAsJsonArray();
                if (groups.size() > 0) {
                    JsonElement g = groups.get(0);
                    if (g.isJsonPrimitive()) {
                        result = groups.get(0).getAsString();

                    }
                }
            }
        } catch (Exception e) {
        }

        return result;
    }

    public static String getBingCookieIg(Context c) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        if (pref.contains("bing_cookie_ig")) {
            return pref.getString("bing_cookie_ig", "");

        } else {
            return "";
        }

    }

    public static String getBingCookieKey(Context c) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        if (pref.contains("bing_cookie_key")) {
            return pref.getString("bing_cookie_key", "");

        } else {
            return "";
        }

    }

    public static String getBingCookieToken(Context c) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        if (pref.contains("bing_cookie_token")) {
            return pref.getString("bing_cookie_token", "");

        } else {
            return "";
        }

    }

    private static HttpsURLConnection requestSpeechSynthesis(Context context,
            String inputText, String speechLanguage, String voice,
            String gender, String key, String url) {

        try {
            String message = inputText;
            message = message.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");

            String base64 ="LnR0cy5zcGVlY2gubWljcm9zb2Z0LmNvbS9jb2duaXRpdmVzZXJ2aWNlcy92MQ==";
            byte[] data = Base64.decode(base64.getBytes("UTF-8"), Base64.DEFAULT);

            URL urlObj = new URL("https://" + url + new String(data, "UTF-8"));

            HttpsURLConnection urlConnection = (HttpsURLConnection) urlObj
                    .openConnection();

            urlConnection.setReadTimeout(readTimeoutMs);
            urlConnection.setConnectTimeout(connectTimeoutMs);
            urlConnection.setRequestMethod("POST");
            urlConnection.addRequestProperty("User-Agent", "Mozilla/5.0 " + System.getProperty("http.agent").substring(System.getProperty("http.agent").indexOf("(")));

            urlConnection.setRequestProperty(
                    "Content-Type", "application/ssml+xml");
            urlConnection.setRequestProperty("X-MICROSOFT-OutputFormat",
                    "audio-16khz-32kbitrate-mono-mp3");
            urlConnection.setRequestProperty(
                    "Ocp-Apim-Subscription-Key", key);
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);

            String param = "<speak version='1.0' xml:lang='" + speechLanguage
                    + "'><voice xml:lang='" + speechLanguage
                    + "'  name='" + voice + "' gender='"
                    + gender + "'  >" + message + "</voice></speak>";

            OutputStream os = urlConnection.getOutputStream();

            os.write(param.getBytes());
            os.flush();

            int statusCode = urlConnection.getResponseCode();
            if (statusCode == 200) {
                return urlConnection;
            } else {
                return null;
            }

        } catch (Exception e) {

        }

        return null;

    }

    public static String getCookieClient(Context context) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(context);

        if (pref.contains("cookie_client")) {
            return pref.getString("cookie_client", "");
        } else {
            return "";
        }
    }

    public static int refreshBingCookies(Context context, boolean manualReload) {

        try {

            // to reduce the API call:
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            String dateSavedStr = pref.getString("cookie_date", "");

            boolean doReload = false;
            if (dateSavedStr.length() != 0) {

                SimpleDateFormat dateFormat = new java.text.SimpleDateFormat(
                        "yyyyMMddHHmmss");

                Date date1 = dateFormat.parse(dateSavedStr);
                Date date2 = dateFormat.parse(getTimestamp());

                if (((date2.getTime() - date1.getTime()) < 60 * 60 * 1000)
                        && !manualReload) { // 1 hour
                    doReload = false;

                } else {
                    doReload = true;
                }
            } else {
                doReload = true;
            }

            if (!doReload) {
                return -1;
            }

            SharedPreferences.Editor editor = pref.edit();
            editor.remove("cookie_client");
            editor.remove("cookie_date");
            editor.remove("bing_cookie_key");
            editor.remove("bing_cookie_token");
            editor.remove("bing_cookie_ig");
            editor.commit();


            String key = ""; 
            String token = "";
            String ig = "";

            String base64 = "aHR0cHM6Ly93d3cuYmluZy5jb20vdHJhbnNsYXRvcg==";
            byte[] data = Base64.decode(base64.getBytes("UTF-8"), Base64.DEFAULT);

            String cookieUrl = new String(data, "UTF-8");

            URL url = new URL(cookieUrl);

            HttpURLConnection urlConnection = (HttpURLConnection) url
                    .openConnection();

            urlConnection.setReadTimeout(readTimeoutMs);
            urlConnection.setConnectTimeout(connectTimeoutMs);
            urlConnection.setRequestMethod("GET");
            urlConnection.addRequestProperty("User-Agent", "Mozilla/5.0 " + System.getProperty("http.agent").substring(System.getProperty("http.agent").indexOf("(")));

            if (urlConnection.getResponseCode() != 200) {
                return -1;
            }

            StringBuffer cookie = new StringBuffer();

            List<String> raw = urlConnection.getHeaderFields()
                    .get("Set-Cookie");

            for (String row : raw) {

                if (row.startsWith("mtstkn") || row.startsWith("_EDGE_S=F=1&SID=") || row.startsWith("MUID") || row.startsWith("MUIDB")) {

                    int semiColumn = row.indexOf(";");

                    cookie.append(row.substring(0, semiColumn + 1)
                            + " ");

                }
            }

            if (cookie.toString().length() > 0) {

                editor = pref.edit();
                editor.putString("cookie_date", getTimestamp());
                editor.putString("cookie_client", cookie.toString());
                editor.commit();
            }


            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    urlConnection.getInputStream()));
            String line = "";

            StringBuffer sb = new StringBuffer();
            while ((line = reader.readLine()) != null) {
                sb.append(line);

            }

            String content = sb.toString();

            urlConnection.getInputStream().close();
            urlConnection.disconnect();

            // var params_RichTranslateHelper to get the key
            int keyStart = content
                    .indexOf("var params_RichTranslateHelper = [");
            keyStart += 34;

            String helperPart = content.substring(keyStart);
            int keyEnd = helperPart.indexOf("];");

            String helper = helperPart.substring(0, keyEnd);

            if (helper.length() > 0) {
                String items[] = helper.split(",");
                key = items[0];

                editor = pref.edit();
                editor.putString("bing_cookie_key", key);
                // token inside double quotes
                token = items[1].substring(1, items[1].length() - 1);
                editor.putString("bing_cookie_token", token);

                editor.commit();

            }

            // get the IG
            keyStart = content.indexOf(",IG:\"") + 5;
            String igPart = content.substring(keyStart);
            keyEnd = igPart.indexOf("\",EventID:");

            ig = igPart.substring(0, keyEnd);

            if (ig.length() > 0) {

                editor = pref.edit();
                editor.putString("bing_cookie_ig", ig);
                editor.commit();
            }

        } catch (Exception e) {

        }

        return -1;

    }

    private static String pickTranslateDomain(Context context) {

        String country = getCountryCode(context);
        String domain = "";

        try {
            domain = new String(Base64.decode("Z29vZ2xl",
                    Base64.DEFAULT), "UTF-8") + ".com";
            Random random = new Random();
            boolean exceptionCase = (random.nextInt(2) == 0);
            if (exceptionCase) {
                return domain;
            }

            if (country.equalsIgnoreCase("ac")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ac";
                return domain;
            } else if (country.equalsIgnoreCase("ad")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ad";
                return domain;
            } else if (country.equalsIgnoreCase("ae")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ae";
                return domain;
            } else if (country.equalsIgnoreCase("af")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.af";
                return domain;
            } else if (country.equalsIgnoreCase("ag")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.ag";
                return domain;
            } else if (country.equalsIgnoreCase("ai")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.ai";
                return domain;
            } else if (country.equalsIgnoreCase("al")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".al";
                return domain;
            } else if (country.equalsIgnoreCase("am")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".am";
                return domain;
            } else if (country.equalsIgnoreCase("ao")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.ao";
                return domain;
            } else if (country.equalsIgnoreCase("ar")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.ar";
                return domain;
            } else if (country.equalsIgnoreCase("as")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".as";
                return domain;
            } else if (country.equalsIgnoreCase("at")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".at";
                return domain;
            } else if (country.equalsIgnoreCase("au")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.au";
                return domain;
            } else if (country.equalsIgnoreCase("az")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".az";
                return domain;
            } else if (country.equalsIgnoreCase("ba")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ba";
                return domain;
            } else if (country.equalsIgnoreCase("bd")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.bd";
                return domain;
            } else if (country.equalsIgnoreCase("be")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".be";
                return domain;
            } else if (country.equalsIgnoreCase("bf")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".bf";
                return domain;
            } else if (country.equalsIgnoreCase("bg")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".bg";
                return domain;
            } else if (country.equalsIgnoreCase("bh")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.bh";
                return domain;
            } else if (country.equalsIgnoreCase("bi")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".bi";
                return domain;
            } else if (country.equalsIgnoreCase("bj")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".bj";
                return domain;
            } else if (country.equalsIgnoreCase("bn")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.bn";
                return domain;
            } else if (country.equalsIgnoreCase("bo")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.bo";
                return domain;
            } else if (country.equalsIgnoreCase("br")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.br";
                return domain;
            } else if (country.equalsIgnoreCase("bs")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".bs";
                return domain;
            } else if (country.equalsIgnoreCase("bt")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".bt";
                return domain;
            } else if (country.equalsIgnoreCase("bw")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.bw";
                return domain;
            } else if (country.equalsIgnoreCase("by")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".by";
                return domain;
            } else if (country.equalsIgnoreCase("bz")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.bz";
                return domain;
            } else if (country.equalsIgnoreCase("ca")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ca";
                return domain;
            } else if (country.equalsIgnoreCase("kh")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.kh";
                return domain;
            } else if (country.equalsIgnoreCase("cc")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".cc";
                return domain;
            } else if (country.equalsIgnoreCase("cd")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".cd";
                return domain;
            } else if (country.equalsIgnoreCase("cf")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".cf";
                return domain;
            } else if (country.equalsIgnoreCase("cat")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".cat";
                return domain;
            } else if (country.equalsIgnoreCase("cg")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".cg";
                return domain;
            } else if (country.equalsIgnoreCase("ch")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ch";
                return domain;
            } else if (country.equalsIgnoreCase("ci")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ci";
                return domain;
            } else if (country.equalsIgnoreCase("ck")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.ck";
                return domain;
            } else if (country.equalsIgnoreCase("cl")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".cl";
                return domain;
            } else if (country.equalsIgnoreCase("cm")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".cm";
                return domain;
            } else if (country.equalsIgnoreCase("cn")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".cn";
                return domain;
            } else if (country.equalsIgnoreCase("co")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.co";
                return domain;
            } else if (country.equalsIgnoreCase("cr")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.cr";
                return domain;
            } else if (country.equalsIgnoreCase("cu")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.cu";
                return domain;
            } else if (country.equalsIgnoreCase("cv")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".cv";
                return domain;
            } else if (country.equalsIgnoreCase("cy")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.cy";
                return domain;
            } else if (country.equalsIgnoreCase("cz")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".cz";
                return domain;
            } else if (country.equalsIgnoreCase("de")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".de";
                return domain;
            } else if (country.equalsIgnoreCase("dj")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".dj";
                return domain;
            } else if (country.equalsIgnoreCase("dk")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".dk";
                return domain;
            } else if (country.equalsIgnoreCase("dm")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".dm";
                return domain;
            } else if (country.equalsIgnoreCase("do")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.do";
                return domain;
            } else if (country.equalsIgnoreCase("dz")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".dz";
                return domain;
            } else if (country.equalsIgnoreCase("ec")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.ec";
                return domain;
            } else if (country.equalsIgnoreCase("ee")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ee";
                return domain;
            } else if (country.equalsIgnoreCase("eg")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.eg";
                return domain;
            } else if (country.equalsIgnoreCase("es")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".es";
                return domain;
            } else if (country.equalsIgnoreCase("et")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.et";
                return domain;
            } else if (country.equalsIgnoreCase("fi")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".fi";
                return domain;
            } else if (country.equalsIgnoreCase("fj")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.fj";
                return domain;
            } else if (country.equalsIgnoreCase("fm")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".fm";
                return domain;
            } else if (country.equalsIgnoreCase("fr")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".fr";
                return domain;
            } else if (country.equalsIgnoreCase("ga")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ga";
                return domain;
            } else if (country.equalsIgnoreCase("ge")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ge";
                return domain;
            } else if (country.equalsIgnoreCase("gf")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".gf";
                return domain;
            } else if (country.equalsIgnoreCase("gg")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".gg";
                return domain;
            } else if (country.equalsIgnoreCase("gh")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.gh";
                return domain;
            } else if (country.equalsIgnoreCase("gi")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.gi";
                return domain;
            } else if (country.equalsIgnoreCase("gl")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".gl";
                return domain;
            } else if (country.equalsIgnoreCase("gm")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".gm";
                return domain;
            } else if (country.equalsIgnoreCase("gp")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".gp";
                return domain;
            } else if (country.equalsIgnoreCase("gr")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".gr";
                return domain;
            } else if (country.equalsIgnoreCase("gt")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.gt";
                return domain;
            } else if (country.equalsIgnoreCase("gy")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".gy";
                return domain;
            } else if (country.equalsIgnoreCase("hk")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.hk";
                return domain;
            } else if (country.equalsIgnoreCase("hn")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".hn";
                return domain;
            } else if (country.equalsIgnoreCase("hr")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".hr";
                return domain;
            } else if (country.equalsIgnoreCase("ht")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ht";
                return domain;
            } else if (country.equalsIgnoreCase("hu")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".hu";
                return domain;
            } else if (country.equalsIgnoreCase("id")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.id";
                return domain;
            } else if (country.equalsIgnoreCase("iq")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".iq";
                return domain;
            } else if (country.equalsIgnoreCase("ie")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ie";
                return domain;
            } else if (country.equalsIgnoreCase("il")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.il";
                return domain;
            } else if (country.equalsIgnoreCase("im")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".im";
                return domain;
            } else if (country.equalsIgnoreCase("in")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.in";
                return domain;
            } else if (country.equalsIgnoreCase("io")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".io";
                return domain;
            } else if (country.equalsIgnoreCase("is")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".is";
                return domain;
            } else if (country.equalsIgnoreCase("it")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".it";
                return domain;
            } else if (country.equalsIgnoreCase("je")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".je";
                return domain;
            } else if (country.equalsIgnoreCase("jm")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.jm";
                return domain;
            } else if (country.equalsIgnoreCase("jo")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".jo";
                return domain;
            } else if (country.equalsIgnoreCase("jp")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.jp";
                return domain;
            } else if (country.equalsIgnoreCase("ke")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.ke";
                return domain;
            } else if (country.equalsIgnoreCase("ki")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ki";
                return domain;
            } else if (country.equalsIgnoreCase("kg")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".kg";
                return domain;
            } else if (country.equalsIgnoreCase("kr")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.kr";
                return domain;
            } else if (country.equalsIgnoreCase("kw")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.kw";
                return domain;
            } else if (country.equalsIgnoreCase("kz")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".kz";
                return domain;
            } else if (country.equalsIgnoreCase("la")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".la";
                return domain;
            } else if (country.equalsIgnoreCase("lb")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.lb";
                return domain;
            } else if (country.equalsIgnoreCase("lc")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.lc";
                return domain;
            } else if (country.equalsIgnoreCase("li")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".li";
                return domain;
            } else if (country.equalsIgnoreCase("lk")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".lk";
                return domain;
            } else if (country.equalsIgnoreCase("ls")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.ls";
                return domain;
            } else if (country.equalsIgnoreCase("lt")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".lt";
                return domain;
            } else if (country.equalsIgnoreCase("lu")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".lu";
                return domain;
            } else if (country.equalsIgnoreCase("lv")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".lv";
                return domain;
            } else if (country.equalsIgnoreCase("ly")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.ly";
                return domain;
            } else if (country.equalsIgnoreCase("ma")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.ma";
                return domain;
            } else if (country.equalsIgnoreCase("md")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".md";
                return domain;
            } else if (country.equalsIgnoreCase("me")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".me";
                return domain;
            } else if (country.equalsIgnoreCase("mg")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".mg";
                return domain;
            } else if (country.equalsIgnoreCase("mk")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".mk";
                return domain;
            } else if (country.equalsIgnoreCase("ml")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ml";
                return domain;
            } else if (country.equalsIgnoreCase("mm")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.mm";
                return domain;
            } else if (country.equalsIgnoreCase("mn")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".mn";
                return domain;
            } else if (country.equalsIgnoreCase("ms")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ms";
                return domain;
            } else if (country.equalsIgnoreCase("mt")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.mt";
                return domain;
            } else if (country.equalsIgnoreCase("mu")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".mu";
                return domain;
            } else if (country.equalsIgnoreCase("mv")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".mv";
                return domain;
            } else if (country.equalsIgnoreCase("mw")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".mw";
                return domain;
            } else if (country.equalsIgnoreCase("mx")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.mx";
                return domain;
            } else if (country.equalsIgnoreCase("my")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.my";
                return domain;
            } else if (country.equalsIgnoreCase("mz")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.mz";
                return domain;
            } else if (country.equalsIgnoreCase("na")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.na";
                return domain;
            } else if (country.equalsIgnoreCase("ne")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ne";
                return domain;
            } else if (country.equalsIgnoreCase("nf")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.nf";
                return domain;
            } else if (country.equalsIgnoreCase("ng")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.ng";
                return domain;
            } else if (country.equalsIgnoreCase("ni")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.ni";
                return domain;
            } else if (country.equalsIgnoreCase("nl")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".nl";
                return domain;
            } else if (country.equalsIgnoreCase("no")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".no";
                return domain;
            } else if (country.equalsIgnoreCase("np")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.np";
                return domain;
            } else if (country.equalsIgnoreCase("nr")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".nr";
                return domain;
            } else if (country.equalsIgnoreCase("nu")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".nu";
                return domain;
            } else if (country.equalsIgnoreCase("nz")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.nz";
                return domain;
            } else if (country.equalsIgnoreCase("om")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.om";
                return domain;
            } else if (country.equalsIgnoreCase("pk")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.pk";
                return domain;
            } else if (country.equalsIgnoreCase("pa")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.pa";
                return domain;
            } else if (country.equalsIgnoreCase("pe")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.pe";
                return domain;
            } else if (country.equalsIgnoreCase("ph")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.ph";
                return domain;
            } else if (country.equalsIgnoreCase("pl")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".pl";
                return domain;
            } else if (country.equalsIgnoreCase("pg")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.pg";
                return domain;
            } else if (country.equalsIgnoreCase("pn")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".pn";
                return domain;
            } else if (country.equalsIgnoreCase("pr")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.pr";
                return domain;
            } else if (country.equalsIgnoreCase("ps")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ps";
                return domain;
            } else if (country.equalsIgnoreCase("pt")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".pt";
                return domain;
            } else if (country.equalsIgnoreCase("py")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.py";
                return domain;
            } else if (country.equalsIgnoreCase("qa")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.qa";
                return domain;
            } else if (country.equalsIgnoreCase("ro")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ro";
                return domain;
            } else if (country.equalsIgnoreCase("rs")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".rs";
                return domain;
            } else if (country.equalsIgnoreCase("ru")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ru";
                return domain;
            } else if (country.equalsIgnoreCase("rw")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".rw";
                return domain;
            } else if (country.equalsIgnoreCase("sa")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.sa";
                return domain;
            } else if (country.equalsIgnoreCase("sb")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.sb";
                return domain;
            } else if (country.equalsIgnoreCase("sc")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".sc";
                return domain;
            } else if (country.equalsIgnoreCase("se")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".se";
                return domain;
            } else if (country.equalsIgnoreCase("sg")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.sg";
                return domain;
            } else if (country.equalsIgnoreCase("sh")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".sh";
                return domain;
            } else if (country.equalsIgnoreCase("si")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".si";
                return domain;
            } else if (country.equalsIgnoreCase("sk")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".sk";
                return domain;
            } else if (country.equalsIgnoreCase("sl")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.sl";
                return domain;
            } else if (country.equalsIgnoreCase("sn")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".sn";
                return domain;
            } else if (country.equalsIgnoreCase("sm")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".sm";
                return domain;
            } else if (country.equalsIgnoreCase("so")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".so";
                return domain;
            } else if (country.equalsIgnoreCase("st")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".st";
                return domain;
            } else if (country.equalsIgnoreCase("sr")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".sr";
                return domain;
            } else if (country.equalsIgnoreCase("sv")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.sv";
                return domain;
            } else if (country.equalsIgnoreCase("td")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".td";
                return domain;
            } else if (country.equalsIgnoreCase("tg")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".tg";
                return domain;
            } else if (country.equalsIgnoreCase("th")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.th";
                return domain;
            } else if (country.equalsIgnoreCase("tj")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.tj";
                return domain;
            } else if (country.equalsIgnoreCase("tk")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".tk";
                return domain;
            } else if (country.equalsIgnoreCase("tl")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".tl";
                return domain;
            } else if (country.equalsIgnoreCase("tm")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".tm";
                return domain;
            } else if (country.equalsIgnoreCase("to")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".to";
                return domain;
            } else if (country.equalsIgnoreCase("tn")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".tn";
                return domain;
            } else if (country.equalsIgnoreCase("tr")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.tr";
                return domain;
            } else if (country.equalsIgnoreCase("tt")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".tt";
                return domain;
            } else if (country.equalsIgnoreCase("tw")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.tw";
                return domain;
            } else if (country.equalsIgnoreCase("tz")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.tz";
                return domain;
            } else if (country.equalsIgnoreCase("ua")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.ua";
                return domain;
            } else if (country.equalsIgnoreCase("ug")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.ug";
                return domain;
            } else if (country.equalsIgnoreCase("uk")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.uk";
                return domain;
            } else if (country.equalsIgnoreCase("uy")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.uy";
                return domain;
            } else if (country.equalsIgnoreCase("uz")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.uz";
                return domain;
            } else if (country.equalsIgnoreCase("vc")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.vc";
                return domain;
            } else if (country.equalsIgnoreCase("ve")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.ve";
                return domain;
            } else if (country.equalsIgnoreCase("vg")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".vg";
                return domain;
            } else if (country.equalsIgnoreCase("vi")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.vi";
                return domain;
            } else if (country.equalsIgnoreCase("vn")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".com.vn";
                return domain;
            } else if (country.equalsIgnoreCase("vu")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".vu";
                return domain;
            } else if (country.equalsIgnoreCase("ws")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".ws";
                return domain;
            } else if (country.equalsIgnoreCase("za")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.za";
                return domain;
            } else if (country.equalsIgnoreCase("zm")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.zm";
                return domain;
            } else if (country.equalsIgnoreCase("zw")) {
                domain = new String(Base64.decode("Z29vZ2xl",
                        Base64.DEFAULT), "UTF-8") + ".co.zw";
                return domain;
            } else {
                return domain;
            }
        } catch (Exception e) {
            return "";
        }

    }

    public static String[] getGoogleTranslateKeys(Context c) {

        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(c);

        if (pref.contains("google_new_translate_key")) {
            String[] items = pref.getString("google_new_translate_key", "").split("\\|");
            if (items.length > 0) {
                return items;
            }
        }

        try {
            String encodedData = "TUtQa2hi";
            byte[] data = Base64.decode(encodedData.getBytes("UTF-8"),
                    Base64.DEFAULT);

            return new String[] { new String(data, "UTF-8") };

        } catch (Exception e) {
            return null;
        }
    }

    public static String[] getGoogleVoiceKeys(Context c) {

        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(c);

        if (pref.contains("google_new_voice_key")) {
            String[] items = pref.getString("google_new_voice_key", "").split("\\|");
            if (items.length > 0) {
                return items;
            }
        }

        try {
            String encodedData = "alExb2xj";
            byte[] data = Base64.decode(encodedData.getBytes("UTF-8"),
                    Base64.DEFAULT);

            return new String[] { new String(data, "UTF-8") };

        } catch (Exception e) {
            return null;
        }
    }

    /*
     * e.g. voice key 1234567|0123456
     * ttsVoiceKey=1234567
     * ttsVoiceKey=0123456 
     * translateKey=1234567
     */
    private static int fetchRemoteKeys(final Context context,
            final boolean isForceUpdate) {


        try {


            SharedPreferences pref = PreferenceManager
                    .getDefaultSharedPreferences(context);


            // already refreshed today
            if (pref.getString("key_date", "").equals(getTodayDate())
                    && (!isForceUpdate || pref.getBoolean("isLatestInfo", false))) { 
                return -1;
            }
            

            Thread th = new Thread() {
                @Override
                public void run() {
                    super.run();
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);



                    SharedPreferences.Editor editor = pref.edit();
                    editor.remove("google_new_translate_key");
                    editor.remove("google_new_voice_key");
                    editor.remove("bing_paid_voice_list");
                    editor.remove("voice_key");
                    editor.remove("translate_key");
                    editor.putString("key_date", getTodayDate());
                    editor.putBoolean("isLatestInfo", isForceUpdate);
                    editor.commit();

                    // proceed:
                    try {
                        String base64 = "aHR0cHM6Ly9lcnVkaXRlLmNjL2FwcC1jb25mL2NvbmZpZy1rZXlzLXYy";


                        byte[] data = Base64.decode(base64, Base64.DEFAULT);
                        String url = new String(data, "UTF-8");

                        if (fetchStatusCode(url) != 200) {
                           
                            base64 = "aHR0cHM6Ly9icmF2b2xvbC5jby9hcHAtY29uZi9jb25maWcta2V5cy12Mg==";
                            data = Base64.decode(base64, Base64.DEFAULT);
                            url = new String(data, "UTF-8");
                        }


                        URL keyUrl = new java.net.URL(url);

                        java.net.HttpURLConnection urlConnection;
                        if (url.startsWith("https://")) {
                            
                            urlConnection = (HttpsURLConnection) keyUrl
                                    .openConnection();
                        } else {
                            
                            urlConnection = (HttpURLConnection) keyUrl
                                    .openConnection();
                        }

                        urlConnection.setReadTimeout(readTimeoutMs);
                        urlConnection.setConnectTimeout(connectTimeoutMs);
                        urlConnection.setRequestMethod("GET");
                        urlConnection.addRequestProperty("User-Agent",
                                "Mozilla/5.0 " + System.getProperty("http.agent").substring(System.getProperty("http.agent").indexOf("(")));

                        if (urlConnection.getResponseCode() == 200) {
                        } else {

                            return;
                        }

                        BufferedReader reader = new BufferedReader(
                                new InputStreamReader(urlConnection
                                        .getInputStream()));
                        String line;
                        ArrayList<String> lines = new ArrayList<String>();
                        boolean validData = false;

                        while ((line = reader.readLine()) != null) {
                            if (!line.startsWith("#")
                                    && line.trim().length() != 0) {
                                if (line.startsWith("verify=")) {
                                    if (line.equals("verify=completed")) {
                                        validData = true;
                                    }
                                } else {
                                    lines.add(line);
                                }

                            }
                        }

                        if (validData) { // parse the content:
                            int equalsIndex = 0;
                            for (String s : lines) {
                                equalsIndex = s.indexOf("=");
                                String key = s.substring(0, equalsIndex);
                                String value = s.substring(equalsIndex + 1);

                                if (s.startsWith("ttsVoiceKey=")) {

                                    String prevValue = pref.getString("voice_key", "");
                                    if (prevValue.length() > 0) {
                                        prevValue += "|";
                                    }

                                    editor = pref.edit();
                                    editor.putString("voice_key", prevValue + value);
                                    editor.commit();

                                } else if (s.startsWith("translateKey=")) {
                                    String prevValue = pref.getString("translate_key", "");
                                    if (prevValue.length() > 0) {
                                        prevValue += "|";
                                    }

                                    editor = pref.edit();
                                    editor.putString("translate_key", prevValue + value);
                                    editor.commit();

                                } else if (s.startsWith("googleSoundKey=")) {
                                    String prevValue = pref.getString("google_new_voice_key",
                                            "");
                                    if (prevValue.length() > 0) {
                                        prevValue += "|";
                                    }

                                    editor = pref.edit();
                                    editor.putString("google_new_voice_key", prevValue + value);
                                    editor.commit();

                                } else if (s.startsWith("googleTranslateKey=")) {
                                    String prevValue = pref.getString(
                                            "google_new_translate_key", "");
                                    if (prevValue.length() > 0) {
                                        prevValue += "|";
                                    }

                                    editor = pref.edit();
                                    editor.putString("google_new_translate_key", prevValue
                                            + value);
                                    editor.commit();
                                } else if (s.startsWith("bingApiVoice=")) {

                                    editor = pref.edit();
                                    editor.putString("bing_paid_voice_list", value);
                                    editor.commit();

                                }
                            }

                            reader.close();
                        }

                        reader.close();

                    } catch (Exception e) {

                    }

                }

            };

            th.start();
        } catch (Exception e) {

        }

        return -1;

    }

    private static String getCountryCode(Context context) {

        String countryCode = Locale.getDefault().getCountry();
        try {

            TelephonyManager manager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            String simCountry = manager.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) {
                countryCode = simCountry.toUpperCase(Locale.US);

            } else {
                if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {

                } else {
                    String networkCountry = manager.getNetworkCountryIso();
                    if (networkCountry != null && networkCountry.length() == 2) {
                        countryCode = networkCountry
                                .toUpperCase(Locale.US);

                    }
                }
            }
        } catch (Exception e) {
        }

        return countryCode;
    }

    private static String getTimestamp() {
        SimpleDateFormat localDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar localCalendar = Calendar.getInstance();
        return localDateFormat.format(localCalendar.getTime());
    }

    public static int getMaxSpeechLength() {
        return TextToSpeech.getMaxSpeechInputLength();

    }

    public static String getTodayDate() {

        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMdd");
        Date now = new Date();
        String strDate = sdfDate.format(now);
        return strDate;
    }

    /** Whole days between two yyyyMMdd dates, such as 20240101 and 20240301 (60). */
    private static long daysBetween(long from, long to) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return (format.parse(String.valueOf(to)).getTime()
                - format.parse(String.valueOf(from)).getTime()) / 86400000L;
    }

}
