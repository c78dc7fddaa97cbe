/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.elbevex.user.module.certificate.bean;

public class CertificateDetailBean {
}
