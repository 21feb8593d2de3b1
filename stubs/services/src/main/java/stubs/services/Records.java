package stubs.services;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * The stand-in's records, kept in memory: named collections of JSON objects loaded at start from the
 * data file.
 */
@Component
public class Records {

    private final Map<String, List<Map<String, Object>>> collections = new ConcurrentHashMap<>();

    public Records(ObjectMapper mapper, @Value("${stubs.data}") String dataFile) throws IOException {
        Map<String, List<Map<String, Object>>> loaded = mapper.readValue(new File(dataFile),
                new TypeReference<Map<String, List<Map<String, Object>>>>() { });
        loaded.forEach((name, list) -> collections.put(name, new ArrayList<>(list)));
    }

    public List<Map<String, Object>> all(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    /** The records whose field equals the value (compared as text). */
    public List<Map<String, Object>> find(String collection, String field, Object value) {
        return all(collection).stream()
                .filter(r -> value != null && Objects.equals(String.valueOf(r.get(field)), String.valueOf(value)))
                .collect(Collectors.toList());
    }

    public Map<String, Object> first(String collection, String field, Object value) {
        List<Map<String, Object>> found = find(collection, field, value);
        return found.isEmpty() ? null : found.get(0);
    }
}
