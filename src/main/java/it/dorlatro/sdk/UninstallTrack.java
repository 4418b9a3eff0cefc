package it.dorlatro.sdk;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

/**
 * Salva il token di registrazione per il tracciamento delle disinstallazioni
 */
public class UninstallTrack {
/** Prefisso del nome del file contenente il token di registrazione */
private static final String FILE_NAME_PREFIX = "dorlatro.";
private static final String FILE_NAME = FILE_NAME_PREFIX + "device_token";
/**
 * Aggiorna il token di registrazione per il tracciamento della disinstallazione
 * Scrive il token all'interno di un file privato dell'applicazione
 * @param token il nuovo token di registrazione
 */
public static void updateRegistrationToken(String token) {
// A write failure or NullPointerException is dropped, so callers cannot tell whether the token was
// saved.
try {
// MODE_PRIVATE replaces any earlier content, so the file holds only the latest token.
FileOutputStream tokenFile = AppContext.context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
PrintWriter out = new PrintWriter(new OutputStreamWriter(tokenFile, "UTF-8"));
out.append(token);
out.close();
tokenFile.close();
} catch (NullPointerException | IOException exc) {
// errori di scrittura ignorati
}
}
}
