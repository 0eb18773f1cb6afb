#!/usr/bin/env python3
"""Replacement for the news and ad servers, which can't be had.

Answers every endpoint the app calls (http://v1.api.newsfeed.example/ttapi/...,
http://v1.api.newsapp.example/ttapi/... and http://v3.api.newsapp.example/ttapi/...) from its
own data file, newsserver-data.json, computing each answer from the request. It listens on
loopback as an HTTP proxy would: the test JVM's http.proxyHost/http.proxyPort send it each
request with the absolute URL. Users that UserCreate and PlatformLogin make, and the user actions
that Notify/ records, live in memory. It prints one line per request, and exits when the process
that started it is gone.

Usage: python3 newsserver.py PORT
"""
import json
import os
import secrets
import sys
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
PAGE_SIZE = 10
USER_KEYS = ("Id", "Token", "TokenType", "Nickname", "HeaderIcon", "Signature",
             "SubscribeCount", "AttentionCount", "FansCount", "Status")

with open(os.path.join(HERE, "newsserver-data.json"), encoding="utf-8") as f:
    DATA = json.load(f)
with open(os.path.join(HERE, "ad-placeholder.png"), "rb") as f:
    AD_IMAGE = f.read()
USERS = DATA["users"]
ACTIONS = []
LOCK = threading.Lock()


def fail(msg):
    return {"ok": "false", "msg": msg}


def ok(**values):
    return dict(ok="true", **values)


def page(items, q):
    p = max(int_param(q, "p", 1), 1)
    return items[(p - 1) * PAGE_SIZE:p * PAGE_SIZE]


def int_param(q, name, default=0):
    try:
        return int(q.get(name, [default])[0])
    except ValueError:
        return default


def param(q, name):
    return q.get(name, [""])[0]


def brief(article):
    return {k: article[k] for k in ("Id", "Title", "Source_url")}


def find(items, item_id):
    return next((i for i in items if i["Id"] == item_id), None)


def user_of(q):
    """The user whose token the request carries, or None."""
    token = param(q, "token")
    return next((u for u in USERS if token and u["Token"] == token), None)


def user_answer(user):
    return ok(**{k: user[k] for k in USER_KEYS if k in user})


def new_user(token_type, nickname=None, **extra):
    """A new user with a fresh token; with no nickname, a guest name from its id."""
    user_id = max(u["Id"] for u in USERS) + 1
    user = {"Id": user_id, "Token": "t-" + secrets.token_hex(8),
            "TokenType": token_type, "Nickname": nickname or "游客%d" % user_id, "HeaderIcon": "", "Signature": "",
            "SubscribeCount": 0, "AttentionCount": 0, "FansCount": 0, "Status": 1}
    user.update(extra)
    USERS.append(user)
    return user


def article_list(q, articles):
    return ok(NewsList=[brief(a) for a in page(articles, q)])


def answer(name, q):
    """The JSON answer of endpoint name for query q."""
    articles = DATA["articles"]
    if name == "CheckClientCfg":
        return ok(client_cfg=DATA["client_cfg"])
    if name == "List":
        channel = int_param(q, "channelId")
        if find(DATA["channels"], channel) is None:
            return fail("no such channel")
        return article_list(q, [a for a in articles if a["ChannelId"] == channel])
    if name == "EssenceArticleList":
        return article_list(q, [a for a in articles if a["Essence"]])
    if name in ("Detailed", "EssenceDetailed"):
        article = find(articles, int_param(q, "id"))
        if article is None or (name == "EssenceDetailed" and not article["Essence"]):
            return fail("no such article")
        return ok(Article=article)
    if name == "SearchTag":
        tag = param(q, "tag")
        return article_list(q, [a for a in articles if tag in a["Tags"]])
    if name == "ChannelList":
        return ok(ChannelList=DATA["channels"])
    if name in ("MoreArtCmtList", "ArtCmtReplyList"):
        item_id = int_param(q, "id")
        key = "ArticleId" if name == "MoreArtCmtList" else "ParentId"
        replies = [c for c in DATA["comments"] if c[key] == item_id
                   and (key == "ParentId" or c["ParentId"] == 0)]
        return ok(ReplyList=[{"Id": c["Id"], "Content": c["Content"]} for c in page(replies, q)])
    if name == "CommentDetail":
        comment = find(DATA["comments"], int_param(q, "id"))
        if comment is None:
            return fail("no such comment")
        return ok(commentInfo={"Id": comment["Id"], "Content": comment["Content"]},
                  simpleArticleInfo=brief(find(articles, comment["ArticleId"])))
    if name == "PlatformLogin":
        platform = [int_param(q, "type"), param(q, "pid")]
        if not platform[1]:
            return fail("pid missing")
        with LOCK:
            user = next((u for u in USERS if u.get("Platform") == platform), None)
            if user is None:
                user = new_user("platform", param(q, "pnickname"), Platform=platform)
        return user_answer(user)
    if name == "checkMobileExist":
        mobile = param(q, "mobile")
        return ok(Exist=any(u.get("Mobile") == mobile for u in USERS) if mobile else False)
    if name == "UserCreate":
        with LOCK:
            user = new_user("guest")
        return user_answer(user)
    if name == "Notify":
        user = user_of(q)
        user_id = user["Id"] if user else 0
        with LOCK:
            ACTIONS.append((int_param(q, "type"), user_id))
            count = len(ACTIONS)
        return ok(Count=count, UserId=user_id)
    if name in DATA["ads"]:
        return ok(adContent_list=DATA["ads"][name])
    return None


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        parts = [p for p in url.path.split("/") if p]
        name = parts[1] if len(parts) > 1 and parts[0] == "ttapi" else ""
        q = parse_qs(url.query)
        if name == "AdImage":
            body, kind, summary = AD_IMAGE, "image/png", "placeholder image"
        else:
            result = answer(name, q)
            if result is None:
                self.send_error(404)
                print("404", url.geturl(), flush=True)
                return
            body, kind = json.dumps(result, ensure_ascii=False).encode("utf-8"), "application/json; charset=utf-8"
            summary = "ok" if result["ok"] == "true" else "fail: " + result["msg"]
            user = user_of(q)
            if user is not None:
                summary += " (user %d)" % user["Id"]
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)
        print("%s %s?%s -> %s" % (url.hostname, name, url.query, summary), flush=True)

    def log_message(self, fmt, *args):
        pass


def watch_parent():
    parent = os.getppid()
    while os.getppid() == parent:
        time.sleep(1)
    os._exit(0)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    server.daemon_threads = True
    threading.Thread(target=watch_parent, daemon=True).start()
    print("news server listening on 127.0.0.1:%s" % sys.argv[1], flush=True)
    server.serve_forever()
