/*
 * Declares an empty interface; implementing it requires no methods.
 */
package com.telletra.app.http;

public interface HttpService {
}
