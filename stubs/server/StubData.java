// Stand-in for the app's server: its data. The shipped JSON files of the data folder (accounts,
// grades, areas, schools, classes, app) are read at start into an in-memory copy; writes
// (registrations, new passwords, sessions, SMS codes) change only that copy, so every start
// begins from the shipped data.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class StubData {

    /** By default a lower-case MD5 hex digest; StubServer.setPasswordEncoder replaces it. */
    static volatile StubServer.PasswordEncoder passwordEncoder = new StubServer.PasswordEncoder() {
        @Override
        public String encode(String plain) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes(StubServer.UTF8));
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    };

    static final String[] FILES = {"accounts", "grades", "areas", "schools", "classes", "app"};

    final JsonArray accounts;
    final JsonArray grades;
    final JsonArray areas;
    final JsonArray schools;
    final JsonArray classes;
    final JsonObject app;

    private final Map<String, Integer> sessions = new HashMap<String, Integer>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final Map<String, String> verifiedPhones = new HashMap<String, String>();
    private final SecureRandom random = new SecureRandom();
    private int nextMemberId;

    /** -Dstub.server.data, else stubs/server/data under the working directory. */
    static File defaultDataDir() {
        String prop = System.getProperty("stub.server.data");
        if (prop != null && prop.length() > 0) {
            return new File(prop);
        }
        return new File("stubs/server/data");
    }

    StubData(File dir) throws IOException {
        accounts = read(dir, "accounts").getAsJsonArray();
        grades = read(dir, "grades").getAsJsonArray();
        areas = read(dir, "areas").getAsJsonArray();
        schools = read(dir, "schools").getAsJsonArray();
        classes = read(dir, "classes").getAsJsonArray();
        app = read(dir, "app").getAsJsonObject();
        int max = 10000;
        for (JsonElement e : accounts) {
            max = Math.max(max, e.getAsJsonObject().get("memberId").getAsInt());
        }
        nextMemberId = max + 1;
    }

    /** Reads dir/name.json, or the class-path resource /server/data/name.json when dir lacks it. */
    static JsonElement read(File dir, String name) throws IOException {
        File file = new File(dir, name + ".json");
        InputStream in = file.isFile() ? new java.io.FileInputStream(file)
                : StubData.class.getResourceAsStream("/server/data/" + name + ".json");
        if (in == null) {
            throw new IOException("stub server: no " + name + ".json in " + dir.getAbsolutePath());
        }
        Reader reader = new InputStreamReader(in, StubServer.UTF8);
        try {
            return JsonParser.parseReader(reader);
        } finally {
            reader.close();
        }
    }

    static String encode(String plain) {
        return passwordEncoder.encode(plain);
    }

    /** The password as the app sends it, for a stored account. */
    static String passwordOf(JsonObject member) {
        if (member.has("encodedPassword")) {
            return member.get("encodedPassword").getAsString();
        }
        return encode(StubServer.Call.str(member, "password"));
    }

    static boolean passwordMatches(JsonObject member, String sent) {
        return sent != null && sent.length() > 0 && sent.equalsIgnoreCase(passwordOf(member));
    }

    static void setEncodedPassword(JsonObject member, String encoded) {
        member.remove("password");
        member.addProperty("encodedPassword", encoded);
    }

    synchronized JsonObject memberById(String id) {
        for (JsonElement e : accounts) {
            JsonObject m = e.getAsJsonObject();
            if (StubServer.Call.str(m, "memberId").equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** By login name, or by the phone number when it names exactly one account. */
    synchronized JsonObject memberByLoginName(String name) {
        JsonObject byPhone = null;
        int phones = 0;
        for (JsonElement e : accounts) {
            JsonObject m = e.getAsJsonObject();
            if (StubServer.Call.str(m, "loginName").equals(name)) {
                return m;
            }
            if (name.length() > 0 && StubServer.Call.str(m, "mobileNo").equals(name)) {
                byPhone = m;
                phones++;
            }
        }
        return phones == 1 ? byPhone : null;
    }

    synchronized JsonArray membersByPhone(String mobileNo) {
        JsonArray list = new JsonArray();
        for (JsonElement e : accounts) {
            if (mobileNo.length() > 0 && StubServer.Call.str(e.getAsJsonObject(), "mobileNo").equals(mobileNo)) {
                list.add(e);
            }
        }
        return list;
    }

    synchronized JsonObject addMember(JsonObject member) {
        member.addProperty("memberId", nextMemberId++);
        accounts.add(member);
        return member;
    }

    synchronized String openSession(JsonObject member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, member.get("memberId").getAsInt());
        return token;
    }

    synchronized boolean closeSession(String token) {
        return token != null && sessions.remove(token) != null;
    }

    synchronized JsonObject memberOfToken(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : memberById(String.valueOf(id));
    }

    /** Makes a new 6-digit code for the phone; it is logged since no SMS can go out. */
    synchronized String sendSmsCode(String mobileNo) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobileNo, code);
        System.out.println("[stub server] SMS code for " + mobileNo + ": " + code);
        return code;
    }

    synchronized String lastSmsCode(String mobileNo) {
        return smsCodes.get(mobileNo);
    }

    synchronized boolean checkSmsCode(String mobileNo, String code) {
        return code != null && code.length() > 0 && code.equals(smsCodes.get(mobileNo));
    }

    /** The phone whose pending code this is (the reset flow sends the code alone), or null. */
    synchronized String phoneOfCode(String code) {
        for (Map.Entry<String, String> e : smsCodes.entrySet()) {
            if (e.getValue().equals(code)) {
                return e.getKey();
            }
        }
        return null;
    }

    synchronized void markVerified(String mobileNo) {
        smsCodes.remove(mobileNo);
        verifiedPhones.put(mobileNo, mobileNo);
    }

    synchronized boolean takeVerified(String mobileNo) {
        return mobileNo.length() > 0 && verifiedPhones.remove(mobileNo) != null;
    }

    synchronized JsonObject school(String schoolId) {
        return find(schools, "schoolId", schoolId);
    }

    synchronized JsonObject area(String id) {
        return find(areas, "id", id);
    }

    synchronized JsonObject grade(String grade) {
        return find(grades, "grade", grade);
    }

    static JsonObject find(JsonArray array, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (StubServer.Call.str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }
}
