/*
 * Has no fields, so Gson serializes it as an empty JSON object {}.
 */
package com.rentelio.pocketflip.data.network.body;

public class EmptyBody {
}
