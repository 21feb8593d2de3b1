package com.eldatia.cloud.common.core.service;

import java.io.IOException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): the Qiniu object-storage upload. This
 * stand-in writes the bytes under a local folder (qiniu.local-path) and answers the URL under which
 * stubs/services serves that folder (qiniu.base-url + key). An upload token for a key may overwrite it;
 * one without a key may not overwrite an existing file. A key that begins with the base URL stands for the key
 * after it, so an answered URL, sent back, names the same file.
 */
public class QiNiuUploadService {

    private final Path root;
    private final String baseUrl;
    private final String tokenKey;

    public QiNiuUploadService(String localPath, String baseUrl) {
        this(Paths.get(localPath), baseUrl, null);
    }

    private QiNiuUploadService(Path root, String baseUrl, String tokenKey) {
        this.root = root;
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.tokenKey = tokenKey;
    }

    public QiNiuUploadService initToken() {
        return new QiNiuUploadService(root, baseUrl, null);
    }

    public QiNiuUploadService initToken(String key) {
        return new QiNiuUploadService(root, baseUrl, keyOf(key));
    }

    private String keyOf(String key) {
        return key != null && key.startsWith(baseUrl) ? key.substring(baseUrl.length()) : key;
    }

    /** Stores under prefix/&lt;uuid&gt;&lt;postfix&gt; and returns its URL. */
    public String upload(byte[] data, String prefix, String postfix) throws IOException {
        return uploadSamePath(data, prefix + "/" + UUID.randomUUID().toString().replace("-", "") + postfix);
    }

    /** Stores under exactly that key and returns its URL. */
    public String uploadSamePath(byte[] data, String key) throws IOException {
        key = keyOf(key);
        Path file = root.resolve(key).normalize();
        if (!file.startsWith(root.normalize())) {
            throw new IOException("非法的文件路径: " + key);
        }
        if (!key.equals(tokenKey) && Files.exists(file)) {
            throw new FileAlreadyExistsException(key);
        }
        Files.createDirectories(file.getParent());
        Files.write(file, data);
        return baseUrl + key;
    }
}
