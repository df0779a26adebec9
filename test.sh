#!/usr/bin/env bash
# The project's one test command: makes sure a MariaDB server with the
# moc_users schema answers on 127.0.0.1:3306, then runs the Maven tests.
set -euo pipefail
cd "$(dirname "${BASH_SOURCE[0]}")"

have_server() { command -v mariadbd >/dev/null 2>&1 || command -v mysqld >/dev/null 2>&1 || [ -x /usr/sbin/mariadbd ] || [ -x /usr/sbin/mysqld ]; }
ping_db() { mariadb-admin --silent ping >/dev/null 2>&1 || mysqladmin --silent ping >/dev/null 2>&1; }

if ! have_server; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi

# The code connects over TCP to 127.0.0.1:3306, so networking must be on.
if grep -rqsE '^[[:space:]]*skip[-_]networking' /etc/mysql/; then
    grep -rlsE '^[[:space:]]*skip[-_]networking' /etc/mysql/ \
        | xargs sed -i -E 's/^([[:space:]]*skip[-_]networking)/# \1/'
fi

if ! ping_db; then
    service mariadb start >/dev/null 2>&1 || service mysql start >/dev/null 2>&1 || true
    if ! ping_db; then
        mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld 2>/dev/null || true
        if command -v mariadbd-safe >/dev/null 2>&1; then
            nohup mariadbd-safe >/dev/null 2>&1 </dev/null &
        else
            nohup mysqld_safe >/dev/null 2>&1 </dev/null &
        fi
    fi
    for _ in $(seq 1 60); do
        ping_db && break
        sleep 1
    done
    ping_db || { echo "test.sh: MariaDB did not start within 60 s" >&2; exit 1; }
fi

mariadb < src/main/resources/db/moc_users.sql

exec mvn -B test "$@"
