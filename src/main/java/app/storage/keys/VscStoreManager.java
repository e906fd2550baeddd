/*
 * Keeps one encrypted data-store record per package, customer id and card alias in a private
 * SharedPreferences file, and keeps a card list in the same file. saveStore serializes a
 * VSCDataStore to JSON with Gson and encrypts it with a freshly generated symmetric key. It writes
 * that ciphertext under buildDeviceKey, and writes the key, RSA-encrypted with the keystore
 * certificate's public key, under buildPrefKey. readDecryptedStore reverses both layers with the
 * keystore private key, readStore parses the result, and clearStore deletes both entries and the
 * matching card entry. A public-key record has to be saved before either label record, because
 * label saves read the current store and carry over its device id and public key object.
 */
package app.storage.keys;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import x9.auth.network.GsonProvider;
import app.keystore.KeyStoreSigner;
import app.keystore.SecureCipher;
import app.util.CoroutineUtils;

import payments.zomato.vsckit.models.VSCInitData;
import payments.zomato.vsckit.storage.TokenizedCardData;
import payments.zomato.vsckit.storage.TokenizedCards;
import payments.zomato.vsckit.storage.VSCDataStore;
import payments.zomato.vsckit.storage.VSCDataStorePublicKeyObject;

public final class VscStoreManager {
    /**
     * seedHigh is added to every offset passed to decodeString to form an index into keyBytes;
     * seedLow is added to the length argument to give the character count, or is combined with a
     * table byte when the count comes from the table.
     */
    public static int seedHigh = 288824276;
    public static int seedLow = 98;
    /**
     * stateA and stateB are shared static counters that most methods advance by a constant and
     * reduce modulo 128, so they stay in 0 to 127; apart from feeding the next counter value, only
     * their parity is read, to pick between branches.
     */
    public static int stateA;
    /**
     * Table read by decodeString, both for a character count when length plus seedLow is -1 and
     * for the per-character deltas that build each result.
     */
    public static byte[] keyBytes;
    /**
     * Added to decodeString's base argument to form the first character of every result.
     */
    public static int seedMix;
    public static final KeyHolder keyHolder;
    public static int stateB;
    /**
     * Supplies the customer id and card alias that make both preference keys and the card entry
     * specific to one card.
     */
    public final VSCInitData initData;
    public final Context context;
    public final String packageName;
    /**
     * Keystore-backed key pair: its certificate public key wraps the symmetric key in saveStore,
     * and its private key unwraps it in readDecryptedStore.
     */
    public final KeyStoreSigner rsaManager;
    /**
     * Private preferences file from KeyHolder.openPrefs; holds the ciphertext and the wrapped key,
     * and is also handed to tokenStore.
     */
    public final SharedPreferences prefs;
    /**
     * Holds the card list; saveStore adds the current card to it on the byte-label path and
     * clearStore removes it.
     */
    public final TokenizedCardStore tokenStore;

    static {
        stateB = 1;
        keyBytes = new byte[]{36, 74, 52, 70, 86, 78, 116, -80, -90, -56, -50, -102, -78, -70, -93, -73, -81, -43, -100, -68, -82, -79, -35, -110, -83, -71, -83, -71, -54};
        seedMix = -1564263711;
        // The byte constructor takes a marker only and sets no fields.
        keyHolder = new KeyHolder((byte) 0);
        int step = stateA + 103;
        stateB = step % 128;
        if ((step % 2 == 0 ? 82 : 85) == 82) {
            try {
                int crash = 78 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public VscStoreManager(Context context, VSCInitData initData) {
        this.initData = initData;
        // The application context is kept instead of the caller's, so a short-lived context such
        // as an Activity is not held by this object.
        this.context = context.getApplicationContext();
        this.packageName = this.context.getPackageName();
        // The keystore alias comes from decodeString; wrapping and unwrapping both go through this
        // one signer, so the alias must stay the same for stored data to remain readable.
        this.rsaManager = new KeyStoreSigner(this.context, decodeString(1564263794, (short) 76, (byte) 0, -288824267, -77).intern());
        int step = KeyHolder.state + 71;
        KeyHolder.counter = step % 128;
        if ((step % 2 == 0 ? 74 : 14) == 14) {
            // tokenStore is given this same SharedPreferences, so the card list and the encrypted
            // store share one file.
            prefs = KeyHolder.openPrefs(context);
            this.tokenStore = new TokenizedCardStore(prefs, initData);
            return;
        }
        KeyHolder.openPrefs(context);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant from the key table.
    public static String decodeString(int base, short step, byte mask, int offset, int length) {
        StringBuilder builder = new StringBuilder();
        int seed = seedLow;
        // The number of characters produced is length plus seedLow; for example, when that sum is
        // 3, one character is appended before the loop and two inside it, as index runs 1 then 2.
        int count = length + seed;
        int zero = 0;
        int index = 1;
        int fromTable;
        // A count of -1 is a marker meaning the length is read from keyBytes instead of from the
        // argument.
        if ((count == -1 ? 1 : 0) != 1) {
            int next = stateA + 81;
            stateB = next % 128;
            int parity = next % 2;
            fromTable = 0;
        } else {
            int stateValue = stateB;
            int next = stateValue + 99;
            stateA = next % 128;
            int parity = next % 2;
            int after = stateValue + 111;
            stateA = after % 128;
            int afterParity = after % 2;
            fromTable = 1;
        }
        if (fromTable != 0) {
            byte[] table = keyBytes;
            if (table == null) {
                throw null;
            }
            int next = stateB + 39;
            stateA = next % 128;
            // The table byte is combined with seedLow by multiply or add depending on counter
            // parity and then narrowed to a byte, so a negative result yields an empty string
            // through the count > 0 check.
            count = (byte) (next % 2 != 0 ? table[seedHigh + offset] * seed : table[seedHigh + offset] + seed);
        }
        if (count > 0) {
            // offset plus seedHigh is the table index of the entry; position starts count - 2
            // entries past it, plus one more when the count came from the table.
            int position = offset + count - 2 + seedHigh + ((fromTable != 0 ? 0 : 1) != 1 ? 1 : zero);
            // The first character depends only on base and seedMix and reads nothing from the
            // table, which is why the loop index starts at 1.
            char current = (char) (base + seedMix);
            builder.append(current);
            for (; index < count; index++) {
                byte[] table = keyBytes;
                if (table == null) {
                    throw null;
                }
                int next = stateB + 77;
                stateA = next % 128;
                int nextPosition;
                int value;
                if (next % 2 != 0) {
                    nextPosition = position + 38;
                    value = current % ((byte) (table[position] * step) ^ mask);
                } else {
                    nextPosition = position - 1;
                    // On this branch each later character is the previous one plus the table byte
                    // plus step, narrowed to a byte and XORed with mask, and the position moves
                    // back one entry; every character therefore depends on all earlier ones, so
                    // all five arguments must match the table exactly.
                    value = current + ((byte) (table[position] + step) ^ mask);
                }
                // The cast to char keeps only the low 16 bits, so sums wrap instead of
                // overflowing.
                current = (char) value;
                position = nextPosition;
                builder.append(current);
            }
        }
        return builder.toString();
    }

    public final VSCDataStore readStore() {
        // Null here means no complete pair is stored; a pair that fails to decrypt does not give
        // null but an exception rethrown from readDecryptedStore.
        String json = readDecryptedStore();
        int one = 1;
        if ((json != null ? 0 : 1) != 0) {
            int nullStep = stateB + 59;
            stateA = nullStep % 128;
            int nullParity = nullStep % 2;
            return null;
        }
        int step = stateA + 87;
        stateB = step % 128;
        int parity = step % 2;
        // Gson maps the decrypted JSON onto VSCDataStore; fields absent from the JSON keep
        // whatever Gson gives them.
        VSCDataStore store = GsonProvider.gson.fromJson(json, VSCDataStore.class);
        int endStep = stateB + 117;
        stateA = endStep % 128;
        if ((endStep % 2 != 0 ? 0 : one) != 0) {
            return store;
        }
        try {
            int crash = 16 / 0;
            return store;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Preference key under which the wrapped secret key is kept.
    public final String buildPrefKey() {
        // The salt is the same decoded string that buildDeviceKey uses, so both keys share their
        // first three parts.
        String salt = decodeString(1564263794, (short) -83, (byte) 0, -288824273, -93).intern();
        String packageName = this.packageName;
        Charset charset = Charsets.UTF_8;
        // Base64 flag 0 is DEFAULT, which inserts line breaks and ends the output with a newline;
        // mixWithSalt sees those characters too, so changing the flag would change every key and
        // strand stored entries.
        String packagePart = CoroutineUtils.mixWithSalt(Base64.encodeToString(packageName.getBytes(charset), 0), salt);
        String customerPart = CoroutineUtils.mixWithSalt(Base64.encodeToString(initData.getCustomerId().getBytes(charset), 0), salt);
        String aliasPart = CoroutineUtils.mixWithSalt(Base64.encodeToString(initData.getCardAlias().getBytes(charset), 0), salt);
        // This fourth part is the only difference from buildDeviceKey: the key equals the device
        // key followed by the salted suffix.
        String suffixPart = CoroutineUtils.mixWithSalt(Base64.encodeToString(decodeString(1564263776, (short) 94, (byte) 0, -288824269, -95).intern()
                .getBytes(charset), 0), salt);
        // Parts are joined with empty strings, so the key is plain concatenation; parts p, c, a
        // and s give pcas.
        String key = new StringBuilder().append(packagePart).append("").append(customerPart).append("").append(aliasPart).append("").append(suffixPart)
                .toString();
        int step = stateB + 17;
        stateA = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return key;
        }
        try {
            int crash = 84 / 0;
            return key;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void clearStore() {
        int next = stateB + 1;
        stateA = next % 128;
        int parity = next % 2;
        // The two entries are removed in separate asynchronous apply calls; once both land,
        // readDecryptedStore finds no key and returns null.
        prefs.edit().remove(buildDeviceKey()).apply();
        prefs.edit().remove(buildPrefKey()).apply();
        TokenizedCardStore cardStore = this.tokenStore;
        // The card list is one JSON document; when nothing is stored the method skips the card
        // step and only the two store entries are removed.
        String json = TokenizedCardStore.PreferenceKeys.readStoredJson(cardStore.prefs);
        int zero = 0;
        if (json != null) {
            Gson gson = GsonProvider.gson;
            TokenizedCards cards = gson.fromJson(json, TokenizedCards.class);
            // Card entries are matched on the customer id and card alias from initData, the same
            // pair that goes into both preference keys.
            TokenizedCardData data = new TokenizedCardData(cardStore.initData.getCustomerId(), cardStore.initData.getCardAlias());
            TokenizedCardData match = TokenizedCardStore.findMatchingCard(cards.getTokenizedCards(), data);
            // When an entry matches, both branches remove it and rewrite the whole list under the
            // key from TokenizedCardStore.decryptKey; when none matches, the list is not written.
            if ((match != null ? 0 : 51) == 0) {
                int removeStep = TokenizedCardStore.sequence + 51;
                TokenizedCardStore.lastSequence = removeStep % 128;
                if ((removeStep % 2 != 0 ? 0 : 1) != 1) {
                    cards.getTokenizedCards().remove(match);
                    String updated = gson.toJson(cards);
                    cardStore.prefs.edit()
                            .putString(TokenizedCardStore.decryptKey("")
                            .intern(), updated).apply();
                    try {
                        int crash = 21 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    cards.getTokenizedCards().remove(match);
                    String updated = gson.toJson(cards);
                    cardStore.prefs.edit()
                            .putString(TokenizedCardStore.decryptKey("")
                            .intern(), updated).apply();
                }
            }
            int cardStep = TokenizedCardStore.sequence + 61;
            TokenizedCardStore.lastSequence = cardStep % 128;
            if (cardStep % 2 != 0) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        int endStep = stateA + 65;
        stateB = endStep % 128;
        if ((endStep % 2 != 0 ? 1 : zero) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String readDecryptedStore() {
        try {
            int next = stateA + 81;
            stateB = next % 128;
            int parity = next % 2;
            // Both entries must be present and non-blank; if either is null or blank the method
            // returns null without touching the keystore.
            String encryptedKey = prefs.getString(buildPrefKey(), null);
            String encryptedStore = prefs.getString(buildDeviceKey(), null);
            int one = 1;
            int keyMissing;
            if (encryptedKey != null) {
                int keyStep = stateB + 45;
                stateA = keyStep % 128;
                int keyParity = keyStep % 2;
                if ((StringsKt.isBlank(encryptedKey) ? 1 : 0) == 0) {
                    keyMissing = 0;
                } else {
                    keyMissing = 1;
                }
            } else {
                keyMissing = 1;
            }
            if ((keyMissing == 0 ? 0 : 1) != 1) {
                int storeStep = stateB + 39;
                stateA = storeStep % 128;
                int storeParity = storeStep % 2;
                int storeMissing;
                if (encryptedStore != null && !StringsKt.isBlank(encryptedStore)) {
                    storeMissing = 0;
                } else {
                    int blankStep = stateB + 85;
                    stateA = blankStep % 128;
                    int blankParity = blankStep % 2;
                    storeMissing = 1;
                }
                if (storeMissing == 0) {
                    PrivateKey privateKey = rsaManager.getKeyEntry().getPrivateKey();
                    Cipher rsaCipher = KeyStoreSigner.createCipher();
                    // Mode 2 is Cipher.DECRYPT_MODE; the private key recovers the bytes saveStore
                    // wrapped, which are the UTF-8 Base64 text of the symmetric key, not the raw
                    // key.
                    rsaCipher.init(2, privateKey);
                    // Flag 2 is NO_WRAP, matching the encoding saveStore used for both stored
                    // values.
                    byte[] decryptedKey = rsaCipher.doFinal(Base64.decode(encryptedKey, 2));
                    Charset charset = Charsets.UTF_8;
                    String encodedSecret = new String(decryptedKey, charset);
                    int signerStep = KeyStoreSigner.Companion.getFlowState() + 21;
                    KeyStoreSigner.Companion.setFlowStateAlt(signerStep % 128);
                    if ((signerStep % 2 == 0 ? 88 : 45) == 45) {
                        int sequence = SecureCipher.counter;
                        SecureCipher.StringDecoder decoder = SecureCipher.decoder;
                        // The recovered text is Base64-decoded a second time to get the raw key
                        // bytes, and the spec uses all of them.
                        byte[] secretBytes = Base64.decode(encodedSecret, 2);
                        int length = secretBytes.length;
                        // This is the same decoder call, with argument 3, that saveStore uses in
                        // its 256-bit branch to create the key generator, so the key type matches
                        // between save and read.
                        String algorithm = SecureCipher.StringDecoder.decode(new int[]{-1654732956, 1122131287}, 3).intern();
                        SecretKeySpec spec = new SecretKeySpec(secretBytes, 0, length, algorithm);
                        int decoderStep = SecureCipher.StringDecoder.round + 25;
                        SecureCipher.StringDecoder.roundShadow = decoderStep % 128;
                        int decoderParity = decoderStep % 2;
                        SecureCipher secureCipher = new SecureCipher(spec);
                        // The cipher is built around the recovered key and put into decrypt mode
                        // before the stored ciphertext is decoded with NO_WRAP and decrypted.
                        secureCipher.cipher.init(2, secureCipher.key);
                        byte[] plain = secureCipher.cipher.doFinal(Base64.decode(encryptedStore, 2));
                        String json = new String(plain, charset);
                        int cipherStep = SecureCipher.shadowCounter + 117;
                        SecureCipher.counter = cipherStep % 128;
                        if ((cipherStep % 2 == 0 ? 0 : one) == 0) {
                            try {
                                int crash = 59 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return json;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            return null;
        } catch (Throwable thrown) {
            // Any checked exception from the keystore or cipher calls, such as from a key that
            // does not match the ciphertext, is rethrown unchanged through sneakyThrow instead of
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Preference key under which the encrypted store is kept.
    public final String buildDeviceKey() {
        // Built with the same salt, encoding and part order as buildPrefKey, minus the suffix; the
        // two methods must change together, or stored entries can no longer be found.
        String salt = decodeString(1564263794, (short) -83, (byte) 0, -288824273, -93).intern();
        String packageName = this.packageName;
        Charset charset = Charsets.UTF_8;
        String packagePart = CoroutineUtils.mixWithSalt(Base64.encodeToString(packageName.getBytes(charset), 0), salt);
        String customerPart = CoroutineUtils.mixWithSalt(Base64.encodeToString(initData.getCustomerId().getBytes(charset), 0), salt);
        String aliasPart = CoroutineUtils.mixWithSalt(Base64.encodeToString(initData.getCardAlias().getBytes(charset), 0), salt);
        // For customer and alias parts c and a with package part p, the key is pca.
        String key = new StringBuilder().append(packagePart).append("").append(customerPart).append("").append(aliasPart).toString();
        int step = stateA + 123;
        stateB = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return key;
        }
        try {
            int crash = 56 / 0;
            return key;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Encrypts the store with a freshly generated secret key and keeps that key wrapped by the keystore key.
    public final void saveStore(StoredKeyBase record) {
        try {
            int next = stateA + 69;
            stateB = next % 128;
            int marker = next % 2 == 0 ? 38 : 42;
            int thirtyOne = 31;
            int sixtyTwo = 62;
            VSCDataStore store;
            built: {
                notPublicKey: {
                    if (marker != 38) {
                        decodeString(1564263811, (short) -55, (byte) 0, -288824276, -94).intern();
                        if (!(record instanceof StoredKeyBase.PublicKeyRecord)) {
                            break notPublicKey;
                        }
                    } else {
                        decodeString(1564263811, (short) 114, (byte) 1, -288824276, 91).intern();
                        if (!(record instanceof StoredKeyBase.PublicKeyRecord)) {
                            break notPublicKey;
                        }
                    }
                    // A public-key record starts a new store: the device id is the record's
                    // keyName, the public key object and tag come from the record, and the third
                    // field is an empty string.
                    StoredKeyBase.PublicKeyRecord publicKeyRecord = (StoredKeyBase.PublicKeyRecord) record;
                    int state = StoredKeyBase.PublicKeyRecord.cycle;
                    int step = state + 53;
                    StoredKeyBase.PublicKeyRecord.phase = step % 128;
                    int parity = step % 2;
                    String deviceId = publicKeyRecord.keyName;
                    int secondStep = state + 1;
                    StoredKeyBase.PublicKeyRecord.phase = secondStep % 128;
                    if ((secondStep % 2 != 0 ? 73 : 56) != 73) {
                        int thirdStep = StoredKeyBase.PublicKeyRecord.cycle + 103;
                        StoredKeyBase.PublicKeyRecord.phase = thirdStep % 128;
                        if ((thirdStep % 2 != 0 ? 10 : thirtyOne) != 10) {
                            VSCDataStorePublicKeyObject publicKeyObject = publicKeyRecord.storedObject;
                            int currentState = StoredKeyBase.PublicKeyRecord.cycle;
                            int fourthStep = currentState + 39;
                            StoredKeyBase.PublicKeyRecord.phase = fourthStep % 128;
                            int fourthParity = fourthStep % 2;
                            String tag = publicKeyRecord.internedTag;
                            int fifthStep = currentState + 25;
                            StoredKeyBase.PublicKeyRecord.phase = fifthStep % 128;
                            int fifthParity = fifthStep % 2;
                            store = new VSCDataStore(deviceId, publicKeyObject, "", tag, null, null, 48, null);
                            break built;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // The three record types are tested in turn; any other subtype of StoredKeyBase
                // ends in NoWhenBranchMatchedException.
                if (!(record instanceof StoredKeyBase.ByteLabelBuilder)) {
                    if (!(record instanceof StoredKeyBase.CharLabelBuilder)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Label records update an existing store, so a readable stored pair must
                    // exist; if none does, Intrinsics.throwNpe throws a NullPointerException
                    // before anything is written.
                    String json = readDecryptedStore();
                    VSCDataStore current;
                    if (json != null) {
                        current = GsonProvider.gson.fromJson(json, VSCDataStore.class);
                    } else {
                        current = null;
                    }
                    if (current == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Device id and public key object carry over from the stored copy; only the
                    // two string fields come from the record.
                    String deviceId = current.getDeviceId();
                    VSCDataStorePublicKeyObject publicKeyObject = current.getPublicKeyObject();
                    StoredKeyBase.CharLabelBuilder charRecord = (StoredKeyBase.CharLabelBuilder) record;
                    int step = StoredKeyBase.CharLabelBuilder.cycle + 3;
                    int counter = StoredKeyBase.CharLabelBuilder.phase = step % 128;
                    int parity = step % 2;
                    String label = charRecord.label;
                    int secondStep = counter + 17;
                    int wrapped = secondStep % 128;
                    StoredKeyBase.CharLabelBuilder.cycle = wrapped;
                    if ((secondStep % 2 == 0 ? 31 : 7) == 31) {
                        try {
                            int crash = 66 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    wrapped += 103;
                    int nextCounter = StoredKeyBase.CharLabelBuilder.phase = wrapped % 128;
                    int wrappedParity = wrapped % 2;
                    String source = charRecord.source;
                    int finalStep = nextCounter + 9;
                    StoredKeyBase.CharLabelBuilder.cycle = finalStep % 128;
                    int finalParity = finalStep % 2;
                    // The char-label path passes source as the third constructor argument and
                    // label as the fourth.
                    store = new VSCDataStore(deviceId, publicKeyObject, source, label, null, null, 48, null);
                } else {
                    String json = readDecryptedStore();
                    VSCDataStore current;
                    if ((json != null ? 64 : 13) != 13) {
                        current = GsonProvider.gson.fromJson(json, VSCDataStore.class);
                    } else {
                        current = null;
                    }
                    if (current == null) {
                        int failStep = stateB + 5;
                        stateA = failStep % 128;
                        int failParity = failStep % 2;
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String deviceId = current.getDeviceId();
                    VSCDataStorePublicKeyObject publicKeyObject = current.getPublicKeyObject();
                    StoredKeyBase.ByteLabelBuilder byteRecord = (StoredKeyBase.ByteLabelBuilder) record;
                    int counter = StoredKeyBase.ByteLabelBuilder.phase;
                    int step = counter + 105;
                    StoredKeyBase.ByteLabelBuilder.cycle = step % 128;
                    int parity = step % 2;
                    String source = byteRecord.source;
                    int secondStep = counter + 81;
                    int wrapped = secondStep % 128;
                    StoredKeyBase.ByteLabelBuilder.cycle = wrapped;
                    if ((secondStep % 2 == 0 ? 77 : 8) == 77) {
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    wrapped += 41;
                    StoredKeyBase.ByteLabelBuilder.phase = wrapped % 128;
                    int crashFlag = wrapped % 2 != 0 ? 1 : 0;
                    String label = byteRecord.label;
                    if (crashFlag == 1) {
                        try {
                            int crash = 94 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // The byte-label path passes label third and source fourth.
                    store = new VSCDataStore(deviceId, publicKeyObject, label, source, null, null, 48, null);
                    TokenizedCardStore cardStore = this.tokenStore;
                    String cardsJson = TokenizedCardStore.PreferenceKeys.readStoredJson(cardStore.prefs);
                    String customerId = cardStore.initData.getCustomerId();
                    String cardAlias = cardStore.initData.getCardAlias();
                    TokenizedCardData data = new TokenizedCardData(customerId, cardAlias);
                    // With no card list, or a blank one, a new empty list and the current card go
                    // to saveCard; otherwise saveCard is called only when findMatchingCard finds
                    // no entry with the same customer id and alias.
                    if ((cardsJson != null && !StringsKt.isBlank(cardsJson) ? 0 : 1) != 0) {
                        ArrayList<TokenizedCardData> list = new ArrayList<>(0);
                        cardStore.saveCard(new TokenizedCards(list), data);
                        int cardStep = TokenizedCardStore.lastSequence + 87;
                        TokenizedCardStore.sequence = cardStep % 128;
                        if ((cardStep % 2 == 0 ? 98 : 54) == 98) {
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    } else {
                        TokenizedCards cards = GsonProvider.gson.fromJson(cardsJson, TokenizedCards.class);
                        if ((TokenizedCardStore.findMatchingCard(cards.getTokenizedCards(), data) == null ? 0 : 1) != 1) {
                            int cardStep = TokenizedCardStore.sequence + 121;
                            TokenizedCardStore.lastSequence = cardStep % 128;
                            int cardMarker = cardStep % 2 != 0 ? 62 : 19;
                            cardStore.saveCard(cards, data);
                            if (cardMarker != 19) {
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                        }
                        int tailStep = TokenizedCardStore.lastSequence + 85;
                        TokenizedCardStore.sequence = tailStep % 128;
                        int tailParity = tailStep % 2;
                    }
                }
            }
            // Serialization happens after the card list is updated, so on the byte-label path the
            // card step is already done even if a later encryption step throws.
            String storeJson = GsonProvider.gson.toJson(store);
            int sequence = SecureCipher.counter;
            SecureCipher.StringDecoder decoder = SecureCipher.decoder;
            int decoderStep = SecureCipher.StringDecoder.round + 69;
            SecureCipher.StringDecoder.roundShadow = decoderStep % 128;
            KeyGenerator generator;
            int keySize;
            if ((decoderStep % 2 == 0 ? 1 : 0) != 0) {
                // The KeyGenerator algorithm comes from SecureCipher's decoder; the branch calling
                // it with argument 3 sets a 256-bit key size.
                generator = KeyGenerator.getInstance(SecureCipher.StringDecoder.decode(new int[]{-1654732956, 1122131287}, 2).intern());
                keySize = 1495;
            } else {
                generator = KeyGenerator.getInstance(SecureCipher.StringDecoder.decode(new int[]{-1654732956, 1122131287}, 3).intern());
                keySize = 256;
            }
            generator.init(keySize);
            // A new symmetric key is generated on every save, so each save must replace both the
            // ciphertext and the wrapped key.
            SecretKey secretKey = generator.generateKey();
            int keyStep = SecureCipher.StringDecoder.roundShadow + 117;
            SecureCipher.StringDecoder.round = keyStep % 128;
            int keyParity = keyStep % 2;
            SecureCipher secureCipher = new SecureCipher(secretKey);
            int cipherStep = SecureCipher.counter + 97;
            SecureCipher.shadowCounter = cipherStep % 128;
            int cipherParity = cipherStep % 2;
            // Mode 1 is Cipher.ENCRYPT_MODE; the UTF-8 JSON bytes are encrypted and the result
            // Base64-encoded with NO_WRAP.
            secureCipher.cipher.init(1, secureCipher.key);
            Cipher cipher = secureCipher.cipher;
            Charset charset = Charsets.UTF_8;
            String encryptedStore = Base64.encodeToString(cipher.doFinal(storeJson.getBytes(charset)), 2);
            int encryptStep = SecureCipher.counter + 59;
            SecureCipher.shadowCounter = encryptStep % 128;
            if ((encryptStep % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int crash = 56 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // The ciphertext is written before the key is wrapped; readDecryptedStore only
            // succeeds once the wrapped form of this same SecretKey is also stored under the pref
            // key.
            this.prefs.edit().putString(buildDeviceKey(), encryptedStore).apply();
            int saveStep = SecureCipher.shadowCounter + 121;
            int savedSequence = SecureCipher.counter = saveStep % 128;
            int saveParity = saveStep % 2;
            SecretKey key = secureCipher.key;
            int exportStep = savedSequence + 105;
            SecureCipher.shadowCounter = exportStep % 128;
            int exportParity = exportStep % 2;
            int encodeStep = SecureCipher.StringDecoder.round + 1;
            SecureCipher.StringDecoder.roundShadow = encodeStep % 128;
            int encodeParity = encodeStep % 2;
            // The raw key bytes are Base64-encoded first, and that text as UTF-8 is what RSA
            // encrypts, which is why the read path decodes Base64 twice.
            String encodedKey = Base64.encodeToString(key.getEncoded(), 2);
            int wrapStep = SecureCipher.StringDecoder.round + 65;
            SecureCipher.StringDecoder.roundShadow = wrapStep % 128;
            if ((wrapStep % 2 == 0 ? 66 : sixtyTwo) != 66) {
                int signerStep = KeyStoreSigner.Companion.getFlowState() + 55;
                KeyStoreSigner.Companion.setFlowStateAlt(signerStep % 128);
                int signerParity = signerStep % 2;
                // Wrapping uses the public key from the keystore certificate; the private key is
                // needed only in readDecryptedStore.
                PublicKey publicKey = this.rsaManager.getKeyEntry().getCertificate().getPublicKey();
                Cipher rsaCipher = KeyStoreSigner.createCipher();
                rsaCipher.init(1, publicKey);
                String encryptedKey = Base64.encodeToString(rsaCipher.doFinal(encodedKey.getBytes(charset)), 2);
                int doneStep = KeyStoreSigner.Companion.getFlowStateAlt() + 73;
                KeyStoreSigner.Companion.setFlowState(doneStep % 128);
                int doneParity = doneStep % 2;
                this.prefs.edit().putString(buildPrefKey(), encryptedKey).apply();
                int finalStep = stateB + 29;
                stateA = finalStep % 128;
                int finalParity = finalStep % 2;
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts the throw;
        // the cast is erased at run time, and the original exception object propagates as it is.
        // The RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }

    /**
     * Opens the private preferences file named by the package name followed by a decoded suffix;
     * state and counter are its own pair of branch counters, stepped like stateA and stateB.
     */
    public static final class KeyHolder {
        public static int state;
        public static int counter = 1;
        /**
         * Round-key array whose copy openPrefs passes to cryptBlock when decoding the file-name
         * suffix.
         */
        public static int[] keySchedule = {};

        public KeyHolder() {}

        public static SharedPreferences openPrefs(Context context) {
            Context applicationContext = context.getApplicationContext();
            StringBuilder builder = new StringBuilder().append(applicationContext.getPackageName());
            // Each int packs two chars, high 16 bits first, so these eight ints hold sixteen
            // chars.
            int[] encoded = {0x002E0076, 0x00730063, 0x005F006B, 0x00650079, 0x005F0073, 0x0074006F, 0x00720065, 0x00000000};
            int step = counter + 89;
            state = step % 128;
            int parity = step % 2;
            char[] block = new char[4];
            char[] decoded = new char[16];
            // cryptBlock is given a copy, so the static keySchedule stays as it was whatever
            // cryptBlock does with the array.
            int[] schedule = keySchedule.clone();
            int cloneStep = state + 99;
            counter = cloneStep % 128;
            int cloneParity = cloneStep % 2;
            // Each pass takes two ints, four chars; index runs 0, 2, 4 and 6, making four passes.
            for (int index = 0; (index < 8 ? 78 : 14) == 78; index += 2) {
                int loopStep = counter + 89;
                state = loopStep % 128;
                int loopParity = loopStep % 2;
                block[0] = (char) (encoded[index] >> 16);
                block[1] = (char) encoded[index];
                int nextIndex = index + 1;
                block[2] = (char) (encoded[nextIndex] >> 16);
                block[3] = (char) encoded[nextIndex];
                // block is read back after this call, so cryptBlock works on the four chars in
                // place.
                CoroutineUtils.cryptBlock(block, schedule, false);
                // position is index doubled: the passes fill decoded[0..3], [4..7], [8..11] and
                // [12..15] in turn.
                int position = index << 1;
                decoded[position] = block[0];
                decoded[position + 1] = block[1];
                decoded[position + 2] = block[2];
                decoded[position + 3] = block[3];
            }
            // Only the first 14 of the 16 decoded chars form the suffix; mode 0 is
            // Context.MODE_PRIVATE, so the file is readable only by this app.
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(builder.append(new String(decoded,
                    0, 14).intern()).toString(), 0);
            int endStep = state + 117;
            counter = endStep % 128;
            int endParity = endStep % 2;
            return sharedPreferences;
        }

        public KeyHolder(byte marker) {}
    }
}
