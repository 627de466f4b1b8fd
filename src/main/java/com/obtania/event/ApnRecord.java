package com.obtania.event;

/**
 * Apn Information.
 * 
 */
public final class ApnRecord {
  /** ID. */
  String recordId;
  /** Access Point Name. */
  String apn;
  /** Access Point Type. */
  String apnType;
}
