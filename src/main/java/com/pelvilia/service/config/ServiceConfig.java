package com.pelvilia.service.config;

/**
 * Per-service settings kept beside a ServiceDescription.
 */
public class ServiceConfig {
}
