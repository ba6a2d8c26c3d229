/*
 * Result callback for capability calls. onSuccess takes a T and may throw JSONException, and
 * onError takes a ServiceCommandError.
 */
package com.pelvilia.service.capability.listeners;

import com.pelvilia.service.command.ServiceCommandError;

import org.json.JSONException;

public interface ResponseListener<T> {
    void onSuccess(T object) throws JSONException;

    void onError(ServiceCommandError error);
}
