// Stand-in for Helpshift's install error (the real Helpshift SDK can't be had here).
package com.helpshift.exceptions;

public class InstallException extends Exception {
}
