#!/usr/bin/env bash
# Commands of the project (see README):
#   ./run.sh services   start MariaDB and Redis, load the schema, start stubs/services (in the background)
#   ./run.sh test       build everything and run all tests (starts the services first)
#   ./run.sh osys|job|order   start a program (after ./run.sh services and a build)
set -euo pipefail
cd "$(dirname "$0")"
LOG=${LOG:-/tmp/eldatia}
mkdir -p "$LOG"

db() {
  # the test command starts from an empty database, so schema changes always apply
  [ "${1:-}" = fresh ] && mysql -uroot -e "DROP DATABASE IF EXISTS eldatia" 2>/dev/null || true
  if ! mysqladmin ping >/dev/null 2>&1; then service mariadb start >/dev/null; fi
  if ! redis-cli ping >/dev/null 2>&1; then service redis-server start >/dev/null 2>&1 || redis-server --daemonize yes >/dev/null; fi
  for i in $(seq 30); do mysqladmin ping >/dev/null 2>&1 && redis-cli ping >/dev/null 2>&1 && break; sleep 1; done
  mysql -uroot -e "CREATE DATABASE IF NOT EXISTS eldatia DEFAULT CHARACTER SET utf8mb4;
    CREATE USER IF NOT EXISTS 'eldatia'@'localhost' IDENTIFIED BY 'eldatia';
    CREATE USER IF NOT EXISTS 'eldatia'@'127.0.0.1' IDENTIFIED BY 'eldatia';
    GRANT ALL ON eldatia.* TO 'eldatia'@'localhost'; GRANT ALL ON eldatia.* TO 'eldatia'@'127.0.0.1';"
  mysql -uroot eldatia < 002_core/src/main/resources/db/schema.sql
}

stubs() {
  if curl -s -o /dev/null "http://127.0.0.1:9100/passport/inner/getSessionById?jsessionid=x"; then return; fi
  [ -f stubs/services/target/stubs-services-1.0.0.jar ] || mvn -q -B -pl stubs/services -am package -DskipTests
  # run a copy, so a later build does not replace the jar under the running program
  cp stubs/services/target/stubs-services-1.0.0.jar "$LOG/stubs-services.jar"
  nohup java -jar "$LOG/stubs-services.jar" --stubs.data="${STUBS_DATA:-stubs/services/data.json}" \
    > "$LOG/stubs-services.log" 2>&1 &
  for i in $(seq 60); do
    curl -s -o /dev/null "http://127.0.0.1:9100/passport/inner/getSessionById?jsessionid=x" && return; sleep 1
  done
  echo "stubs/services did not start, see $LOG/stubs-services.log" >&2; exit 1
}

case "${1:-}" in
  services) db; stubs ;;
  test) db fresh; mvn -q -B -pl stubs/services -am package -DskipTests; stubs; mvn -B install ;;
  osys) java -jar 001_osys/target/osys-1.0.0.jar ;;
  job) java -jar 003_job/target/osys-job-1.0.0.jar ;;
  order) java -jar 004_order/target/order-1.0.0.jar ;;
  *) sed -n '2,6p' "$0"; exit 2 ;;
esac
